/*
 * Passes a completed-trip history reply to the view model's tripHistory when its status code is
 * 200. Non-200 replies post nothing and failures are only logged, so tripHistory keeps its last
 * value.
 */
package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class TripHistoryListener(val viewModel: ZalveRelViewModel):
    ApiCallback2<BaseResponse<TripHistoryResponsePojo>> {
    override fun onApiFail(message: Status) {
        // This logs the whole Status object through its toString, not just its message.
        timber.log.Timber.i("Trip Diary View Model Message : %s",message)

    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code == 200){
            timber.log.Timber.i("Trip Diary View Model Status : %s",status.code)
            viewModel.tripHistory.postValue(response as BaseResponse<TripHistoryResponsePojo>)
        }

    }


}
