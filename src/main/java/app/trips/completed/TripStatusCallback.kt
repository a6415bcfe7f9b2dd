/*
 * Reports a finished delete back to the view model. A 200 status posts the list position given at
 * construction to statusLiveData, other statuses do nothing, and failures are only logged.
 */
package app.trips.completed

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import android.util.Log
import okhttp3.Headers

/**
 * Handles response received after trip status update request is made.
 */
class TripStatusCallback(private val viewModel: TripHistoryViewModel, private val position: Int) :
  ApiCallback2<BaseResponse<TripHistoryResponsePojo>> {

  override fun onApiFail(message: Status) {
    timber.log.Timber.d("Trip VMmessage ->" + message.message)
  }

  override fun onApiSuccess(result: Any?, headers: Headers, status: Status) {
  if(status.code == 200) {
    Log.e("alex", "success")
    timber.log.Timber.d("Trip VMstatus -> " + status.code)
    // postValue lets this run off the main thread; observers receive the position later on the
    // main thread.
    viewModel.statusLiveData.postValue(position)
  }
  }
}
