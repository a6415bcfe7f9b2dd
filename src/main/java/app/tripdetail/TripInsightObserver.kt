/*
 * Appends each emitted batch of insights to the activity's allTripInsights and then re-runs
 * applyFilters, so the list grows with every emission rather than being replaced.
 */
package app.tripdetail

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData

class TripInsightObserver(val activity: TripDetailActivity) :
    Observer<TripInsightResponseData> {
    override fun onChanged(insightResponsedata: TripInsightResponseData) {
        activity.allTripInsights.addAll(insightResponsedata.tripInsight)
        activity.applyFilters()
    }
}
