/*
 * Receives the planned-trips result from PlannedResponseCallback and, when its status code is 200,
 * sets it on plannedTripsLiveData. PlannedTripsObserver watches that value to fill the list.
 * Failures are only logged.
 */
package app.planned.trips

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.PlannedResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class PlannedTripsResponseListener(private val viewModel: PlannedTripsViewModel) :
    ApiCallback2<BaseResponse<PlannedResponsePojo>> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.d("Trip VMmessage ->" + message.message)
    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code == 200) {
            timber.log.Timber.d("Trip VMstatus -> " + status.code)
            // Setting value directly needs the main thread, which is where Retrofit delivers
            // enqueue callbacks on Android.
            viewModel.plannedTripsLiveData.value = response as BaseResponse<PlannedResponsePojo>
        }
    }
}
