/*
 * Receives a successful trip-history reply from `TripHistoryCallback` and posts it to the view
 * model's `vehicleTripHistory`, which the screen reads through `tripHistoryLiveData`.
 */
package app.tripdetail

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class VehicleTripHistoryHandler(private val viewModel: TripDetailViewModel) :
    ApiCallback2<VehicleTripHistoryContributor> {
    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        val responseData: VehicleTripHistoryContributor
        // `postValue` queues the value for the main thread, so observers see it asynchronously;
        // the cast throws if another type arrives.
        if (status.code == 200) {
            responseData = response as VehicleTripHistoryContributor
            viewModel.vehicleTripHistory.postValue(responseData)
        }
    }

    /**
     * Left empty, so failures post nothing and observers keep their last value.
     */
    override fun onApiFail(message: Status) {
    }
}
