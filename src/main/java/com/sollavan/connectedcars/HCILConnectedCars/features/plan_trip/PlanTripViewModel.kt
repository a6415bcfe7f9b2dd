/*
 * Exposes planned-trip creation and point-of-interest lookup to an activity as LiveData. Each
 * method injects sharedPreferences, builds a PlanTripRepository for the given activity and returns
 * a MutableLiveData field owned by this ViewModel, which the repository callback fills when the
 * status code is 200. A status code of 402 resets the session and sends the user to login. Because
 * the same field is returned on every call, an observer sees the latest value from any call, and a
 * new observer immediately receives the last stored value.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.MMIPOI
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.POIRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import javax.inject.Inject
import okhttp3.Headers

class PlanTripViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the latest created trip across all createTrip calls.
     */
    private val planTripResponsePojo: MutableLiveData<PlanTripResponsePojo> = MutableLiveData()
    /**
     * Holds the latest point-of-interest result across all mapPointOfInterest calls.
     */
    private val baseResponsePojo: MutableLiveData<MMIPOI> = MutableLiveData()

    @Inject
    lateinit var sharedPreferences: SharedPreferences


    fun createTrip(
        activity: BaseActivity,
        planTripRequest: PlanTripRequest
    ): LiveData<PlanTripResponsePojo> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // A new repository is bound to the caller's activity on each call and kept only for it.
        val planTripRepository = PlanTripRepository(activity)
        planTripRepository.createTrip(planTripRequest, object : ApiCallback2<PlanTripResponsePojo> {

            // The response is cast to PlanTripResponsePojo, and setting value uses LiveData's
            // main-thread setter, which matches where Retrofit delivers Android callbacks.
            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                if (status.code != null && status.code == 200) {
                    planTripResponsePojo.value = response as PlanTripResponsePojo
                } else {
                    if (status.code != null && status.code == 402) {
                        SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                    }
                }
            }

            // Failures are ignored, so the LiveData keeps whatever value it held before.
            override fun onApiFail(message: Status) {
            }
        })
        // Returned before the request finishes; the value arrives later through the callback.
        return planTripResponsePojo
    }

    fun mapPointOfInterest(
        activity: BaseActivity,
        cat: String, path: String, poiRequest: POIRequest, page: String, geometry: String
    ): LiveData<MMIPOI> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val planTripRepository = PlanTripRepository(activity)
        planTripRepository.mapPointOfInterest(
            cat, path,
            poiRequest, page, geometry, object : ApiCallback2<MMIPOI> {

                override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                    if (status.code != null && status.code == 200) {
                        // Logs how many results came back before publishing them.
                        timber.log.Timber.i("Counter dealer" + (response as MMIPOI).results.size)
                        baseResponsePojo.value = response as MMIPOI
                    } else {
                        if (status.code != null && status.code == 402) {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                    }
                }

                override fun onApiFail(message: Status) {}
            })
        return baseResponsePojo
    }
}
