/*
 * Forwards any click to the host fragment's vehicle spinner, opening it as if tapped.
 */
package app.trips.completed

import android.view.View

/**
 * Open vehicle selector dropdown.
 */
class SpinnerOpenListener(private val host: CompletedTripsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.spinnerVehicle.performClick()
    }
}
