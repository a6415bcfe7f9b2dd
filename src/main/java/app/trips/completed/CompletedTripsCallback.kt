/*
 * Takes trip-history results and posts them to the view model's tripHistory LiveData for
 * observers. Body status 200 and 80006 are posted, other codes are dropped, and failures are only
 * logged.
 */
package app.trips.completed

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Handles completed trips response received from TripHistoryViewModel.
 */
class CompletedTripsCallback(private val viewModel: TripHistoryViewModel) : ApiCallback2<BaseResponse<TripHistoryResponsePojo>> {

  override fun onApiFail(message: Status) {
    timber.log.Timber.d("CompletedViewModel : %s", message.message)
  }

  override fun onApiSuccess(result: Any?, headers: Headers, status: Status) {
    if (status.code != 200) {
      if (status.code == 80006) {
        // postValue may be called from any thread. The unchecked cast assumes the caller passes
        // the response body as result.
        viewModel.tripHistory.postValue(result as BaseResponse<TripHistoryResponsePojo>)
      }
    } else {
      timber.log.Timber.d("CompletedViewModel : %s", status.code)
      viewModel.tripHistory.postValue(result as BaseResponse<TripHistoryResponsePojo>)
    }
  }
}
