/*
 * When a vehicle is picked in the spinner, copies that vehicle's VIN, registration label, customer
 * and device values, and its index, onto the FAQ activity. It then reloads the FAQ categories for
 * that vehicle. position must be a valid index into vehicleDetailsList.
 */
package app.faq.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity

class VehicleSpinnerSelectionListener(private val activity: FaqActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectedVin = activity.vehicleDetailsList[position].vinNumber
        activity.findViewById<TextView>(ViewIds.textViewVehicleNumberForSpinner).text = activity.vehicleDetailsList[position].vehRegNumber
        // The filter only decides how many times the body runs: once per vehicle sharing the
        // selected VIN. Each run writes the values from position, never from the matched item.
        activity.vehicleDetailsList
            .filter { item ->
                item.vinNumber.equals(activity.selectedVin)
            }
            .forEach {
                activity.primaryCustomerId = activity.vehicleDetailsList[position].primaryCustomerId
                activity.deviceType = activity.vehicleDetailsList[position].deviceType
                activity.deviceId = if(activity.vehicleDetailsList[position].deviceId != null){
                    activity.vehicleDetailsList[position].deviceId
                } else ""
                activity.selectedVehicleIndex = position
            }
        activity.loadFaqCategories()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //NOP
    }
}
