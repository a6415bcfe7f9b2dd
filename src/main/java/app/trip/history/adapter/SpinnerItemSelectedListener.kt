/*
 * Connects a spinner to the trip history screen: each item selection makes the activity fetch trip
 * history again, and clearing the selection does nothing.
 */
package app.trip.history.adapter

import android.view.View
import android.widget.AdapterView
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity

class SpinnerItemSelectedListener(val activity: TripHistoryActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.fetchTripHistory()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
