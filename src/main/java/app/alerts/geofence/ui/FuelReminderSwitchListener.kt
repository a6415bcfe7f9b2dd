/*
 * Turns a change of the fuel reminder switch into a create or update call on the activity. It
 * chooses by whether the activity's contributor already holds fuel alert data, and on any
 * exception it shows an error toast and unchecks the switch.
 */
package app.alerts.geofence.ui

import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

class FuelReminderSwitchListener(private val activity: AlertSettingActivity) : CompoundButton
.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        try {
            // Both fields must be non-null to count as an existing alert; a null contributor
            // throws at !! and ends in the catch.
            if (activity.contributor!!.vehicleControl.fuelAlerts.iotcvrefreshdata != null && activity.contributor!!.vehicleControl.fuelAlerts.fuelActiveStatus != null) {
                if (isChecked) activity.updateFuelAlertStatus(true)
                else activity.updateFuelAlertStatus(false)
                activity.operateFuelAlertSetting("update")
            } else {
                // The new checked state isn't passed on when creating.
                activity.operateFuelAlertSetting("create")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.erro_message),
                    Toast.LENGTH_SHORT
            ).show()
            activity.findViewById<SwitchCompat>(ViewIds.switch_fuel_reminder).isChecked = false
        }

    }

}
