/*
 * Handles a flip of one geofence row's enable switch. It puts the row into its in-progress look at
 * once and sends an update for that single geofence through the adapter's view model. The result
 * is observed with the activity as lifecycle owner.
 */
package app.alerts.geofence.ui

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl

class GeofenceSwitchListener(private val adapter: GeoFenceAdapter, private val position: Int, private val
holder: GeoFenceAdapter.GeoFenceViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        val alertSettingRequest = RequestSpeedAlertPojo()
        var activationSetup = ""
        val elements = adapter.geoFences[position]
        val vehicleControl = VehicleControl()
        val elementArrayList: ArrayList<GeoFence> = arrayListOf()
        // The view model takes a list, so the single geofence is wrapped in a one-element list.
        elementArrayList.add(elements)

        // Checked maps to "active" and unchecked to "inactive"; the UI change is the same either
        // way.
        if (isChecked) {
            activationSetup = "active"
            // Nothing in this class shows the switch again; onBindViewHolder does that on a rebind
            // whose status isn't "inProgress".
            holder.enableSwitch!!.visibility = View.GONE
            (holder.editIcon.parent as View).visibility = View.GONE
            holder.inProgressText.visibility = View.VISIBLE
        } else {
            activationSetup = "inactive"
            holder.enableSwitch!!.visibility = View.GONE
            (holder.editIcon.parent as View).visibility = View.GONE
            holder.inProgressText.visibility = View.VISIBLE
        }

        alertSettingRequest.vehicleControl = vehicleControl
        alertSettingRequest.operationType = "update"

        adapter.viewModel.
            operateGeofenceAlertSetting(adapter.customerId, adapter.deviceType, adapter.vinNumber, adapter.productOwnId, activationSetup, "update", elementArrayList, adapter.activity).observe(adapter.activity, ContributorObserver)
    }

    /**
     * One shared observer object serves every row's request.
     */
    object ContributorObserver : Observer<Any> {

        override fun onChanged(response: Any) {
            // The cast throws ClassCastException if the response is of another type.
            val contributor = response as AlertSettingContributor

        }
    }
}
