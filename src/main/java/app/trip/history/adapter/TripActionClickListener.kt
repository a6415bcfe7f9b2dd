/*
 * Each row builds one listener per button with its type and row position. A click reads the trip
 * from the adapter at that moment and starts the chosen screen with the ids it needs.
 */
package app.trip.history.adapter

import android.content.Intent
import android.view.View
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity

/**
 * Opens a trip from the history list: type 0 reviews its route, type 1 shows its score.
 */
class TripActionClickListener(private val type: Int, private val position: Int, private val adapter: TripHistoryAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val trip = adapter.tripHistoryList!![position]
        // Any type other than 0 opens the score screen.
        val target = if (type == 0) TripDetailActivity::class.java else TripScoreActivity::class.java
        val intent = Intent(adapter.activity, target)
        intent.putExtra("tripId", trip.tripId)
        intent.putExtra("deviceType", adapter.deviceType)
        intent.putExtra("vinNumber", adapter.vinNumber)
        intent.putExtra("primaryCustomerId", adapter.primaryCustomerId)
        // The duration extra is sent only for the route screen, and only when the summary holds
        // one.
        if (type == 0 && trip.tripSummary?.tripDuration != null) {
            intent.putExtra("trip_duration", trip.tripSummary!!.tripDuration)
        }
        adapter.activity!!.startActivity(intent)
    }
}
