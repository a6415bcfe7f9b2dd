/*
 * Receives successful API results and, when the status code is 200, publishes the body to the view
 * model's responseLiveData for its observers. Failures are only logged through Timber.
 */
package app.planned.trips

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class PlannedTripsApiListener(private val viewModel: PlannedTripsViewModel) :
    ApiCallback2<BaseResponse<*>> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.d("Trip VMmessage ->" + message.message)
    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        // Any other status code is ignored and nothing is published.
        if (status.code == 200) {
            timber.log.Timber.d("Trip VMstatus -> " + status.code)
            viewModel.responseLiveData.value = response as BaseResponse<*>
        }
    }
}
