/*
 * Fetches live tracking data for one vehicle from the REST API and hands it to a callback supplied
 * by the caller. getLiveVehicleTracking injects its dependencies, shows a progress indicator and
 * builds the request from decrypted session values plus the caller's IDs and date. It then
 * enqueues the request. The Retrofit callback either routes the response to the listener or shows
 * a toast, and it dismisses the progress indicator. fromJson is a separate helper that parses JSON
 * into a reified generic type.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking

import android.content.SharedPreferences

import app.core.ActivityPresenter
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.util.SecureStorage
import app.util.SessionUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleTrackingRepository(activity: BaseActivity) : ActivityPresenter(activity) {

    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharedPref: SharedPreferences

    /**
     * The method injects into this object first. apiService and appSharedPref are lateinit, so
     * reading them before injection would throw.
     */
    fun getLiveVehicleTracking(primaryCustomerId:String,vinNumber:String?,fromDate:String,apiInterfaceListener: ApiCallback2<*>) {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        showProgress(R.string.loading)

        // The refresh token and customer ID are read from preferences and decrypted on every call.
        val apiCall = apiService.getLiveTrackingData(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharedPref)),
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharedPref)), primaryCustomerId, vinNumber, fromDate)

        apiCall.enqueue(object : Callback<BaseResponse<VehicleTrackingResponseModel>> {
            override fun onResponse(call: Call<BaseResponse<VehicleTrackingResponseModel>>, response: Response<BaseResponse<VehicleTrackingResponseModel>>) {
                try {
                    if (response.isSuccessful) {
                        // The listener is called only when three checks pass: HTTP 2xx, a true
                        // status flag, and a status code of 200. For example, HTTP 200 with a true
                        // flag but code 201 shows the server's message instead. A null body throws
                        // at !!, and the catch below shows the generic error.
                        if (response.body()?.status!!.status) {
                            if (response.body()?.status?.code == 200) {
                                apiInterfaceListener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                            } else {
                                showToast(response.body()!!.status.message)
                            }
                        } else {
                            showToast(response.body()!!.status.message)
                        }
                    } else {
                        // Non-2xx HTTP responses go to SessionUtils instead of the listener.
                        SessionUtils.handleErrorResponse(activity, appSharedPref, response)
                    }
                } catch (e: Exception) {
                    showToast(activity.resources.getString(com.sollavan.connectedcars.HCILConnectedCars.R.string.erro_message))
                }
                // This runs after the try/catch, so the indicator is dismissed after success,
                // after a toast, and after an exception.
                dismissProgress()
            }
            // On a transport failure the indicator is dismissed, but the listener is not called.
            override fun onFailure(call: Call<BaseResponse<VehicleTrackingResponseModel>>, t: Throwable) {
                dismissProgress()
            }
        })
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type. With a reified T, a type such
     * as List<Foo> parses into Foo objects.
     */
    inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, object: TypeToken<T>() {}.type)
}
