package app.trips.completed

import android.app.Application
import app.coroutines.a
import app.coroutines.r
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class TripHistoryViewModel(application: Application) : a(application) {
  /**
   * General controller.
   */
  lateinit var controller: TripsController
  /**
   * Holds the latest trip history response; CompletedTripsCallback writes to it for status 200 or
   * 80006.
   */
  val tripHistory: r<BaseResponse<TripHistoryResponsePojo>?>
      = r()
  /**
   * Emits the list position of a trip whose status update returned 200.
   */
  val statusLiveData: r<Int> = r()
}
