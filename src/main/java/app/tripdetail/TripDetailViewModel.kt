package app.tripdetail

import app.coroutines.a0_2
import app.coroutines.r
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor

/**
 * Holds the trip history and insight results that the handlers publish for the screen to observe.
 */
class TripDetailViewModel : a0_2() {
    lateinit var host: TripDetailHost
    val vehicleTripHistory = r<VehicleTripHistoryContributor>()
    val tripInsightData = r<TripInsightResponseData>()

}
