/*
 * Sends a create-planned-trip request and passes a body whose status code is 200 to an
 * ApiCallback2, using the ActivityPresenter base for progress and toasts. Each public method first
 * injects sharedPreferences and apiService from the application component, then stops with a toast
 * when offline. createTrip shows progress before enqueueing and dismisses it on every response and
 * failure path. The listener is called only on a successful HTTP response with status 200; other
 * outcomes end in a toast or in SessionUtils error handling.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.content.SharedPreferences
import app.core.ActivityPresenter
import app.api.callback.ApiCallback2
import api.ConnectedCarsApi
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.POIRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanTripRepository(activity: BaseActivity) : ActivityPresenter(activity) {
    /**
     * Set by appComponent.inject(this) inside the public methods, not the constructor, so reading
     * it before a call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var apiService: ConnectedCarsApi

    fun createTrip(planTripRequest: PlanTripRequest, apiInterfaceListener: ApiCallback2<*>) {
        val appComponent = (activity.application as HCILApplicatioin).appComponents
        appComponent.inject(this)
        // Returns before showProgress, so there is no progress to dismiss and the listener is
        // never called.
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
            return
        }
        showProgress(R.string.loading)
        // Refresh token and customer id are read from preferences and decrypted on every call; the
        // customer id is passed in two argument positions.
        val call: Call<BaseResponse<PlanTripResponsePojo>> =
            apiService.createPlannedTrip(
                SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                planTripRequest
            )

        call.enqueue(object : Callback<BaseResponse<PlanTripResponsePojo>> {
            override fun onResponse(
                call: Call<BaseResponse<PlanTripResponsePojo>>,
                response: Response<BaseResponse<PlanTripResponsePojo>>
            ) {
                try {
                    // HTTP errors go to SessionUtils with the raw response; the listener is not
                    // told.
                    if (!response.isSuccessful()) {
                        SessionUtils.handleErrorResponse(activity, sharedPreferences, response)
                    } else if (response.isSuccessful()) {
                        // A missing status or any code other than 200 shows the server's message
                        // instead; with a null body the !! throws and the catch shows the generic
                        // error.
                        if (response.body()?.status?.code != null && response.body()?.status?.code == 200)
                            apiInterfaceListener.onApiSuccess(
                                response.body()!!.data,
                                response.headers(),
                                response.body()?.status!!
                            )
                        else
                            showToast(response.body()!!.status.message)
                    }
                } catch (e: Exception) {
                    // Also catches exceptions thrown by the listener itself, which end in the same
                    // generic toast.
                    showToast(activity.resources.getString(R.string.erro_message))
                }
                // Placed after the try so progress is dismissed whether handling succeeded or
                // threw.
                dismissProgress()
            }

            override fun onFailure(
                call: Call<BaseResponse<PlanTripResponsePojo>>,
                t: Throwable
            ) {
                // Transport failures dismiss progress and show a generic message without calling
                // the listener.
                dismissProgress()
                showToast(activity.applicationContext.getString(R.string.erro_message))
            }
        })
    }

    /**
     * Uses the same injection and offline check as createTrip before showing the loading
     * indicator.
     */
    fun mapPointOfInterest(
        cat: String, path: String,
        poiRequest: POIRequest, page: String, geometry: String,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        val appComponent = (activity.application as HCILApplicatioin).appComponents
        appComponent.inject(this)
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
            return
        }
        showProgress(R.string.loading)
    }
}
