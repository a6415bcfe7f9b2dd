/*
 * Posts a successful insight payload into the view model's `tripInsightData`, where observers of
 * the LiveData returned by `getInsights` receive it.
 */
package app.tripdetail

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class TripInsightResultHandler(private val viewModel: TripDetailViewModel) :
    ApiCallback2<TripInsightResponseData> {
    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        val responseData: TripInsightResponseData
        // The cast below throws ClassCastException if anything but `TripInsightResponseData` is
        // passed.
        if (status.code == 200) {
            responseData = response as TripInsightResponseData
            viewModel.tripInsightData.postValue(responseData)
        }
    }

    /**
     * Failures post nothing, so `tripInsightData` keeps its last value.
     */
    override fun onApiFail(message: Status) {
    }
}
