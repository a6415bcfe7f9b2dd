/*
 * Handles taps on the create-trip image in PlannedTripsFragment. Depending on the stored location
 * disclosure count, it either opens PlanTripActivity as a new trip or shows
 * LocationDisclosureDialog with its "from" argument set to "PlanTrip".
 */
package app.planned.trips

import android.content.Intent
import android.view.View
import app.util.LocationDisclosureDialog
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity
import android.os.Bundle

class CreatePlanClickListener(private val fragment: PlannedTripsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val count = SessionUtils.getLocationDisclosureCount()
        // Only a count of exactly zero shows the disclosure dialog. Null or any other value,
        // negatives included, goes straight to trip planning.
        if( count == null || count != 0) {
            val intent = Intent(fragment.activity, PlanTripActivity::class.java)
            intent.putExtra("IsNewTrip", true)
            fragment.startActivity(intent)
        }
        else {
            val locationDisclosureDialog = LocationDisclosureDialog()
            val newInstanceBundle = Bundle()
            newInstanceBundle.putString("from", "PlanTrip")
            locationDisclosureDialog.arguments = newInstanceBundle
            locationDisclosureDialog.show(fragment.requireActivity().supportFragmentManager.beginTransaction(), "locationDisclosureDialog")
        }
    }

}
