/*
 * Finishes the given MyTripsActivity on any click; the clicked view is ignored and may be null.
 */
package app.trips

import android.view.View
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips.MyTripsActivity

/**
 * Closes the trips activity when clicked.
 */
class TripsCloseListener(private val activity: MyTripsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }

}
