/*
 * Handles a tap on the speed alert control. If speed alerts already exist, it turns the alert off
 * and sends an update; otherwise it resets the switch and sends a create.
 */
package app.alerts.geofence.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

class SpeedAlertClickListener(private val activity: AlertSettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Existing means a non-null contributor with a non-empty speedAlerts list; a null list or
        // size 0 takes the create path.
        if (activity.contributor != null && activity.contributor!!.vehicleControl.speedAlerts != null && activity.contributor!!.vehicleControl.speedAlerts.size > 0) {

            // Only DTCU swaps the switch for the in-progress label; other types keep the switch
            // visible.
            if (activity.getSelectedDeviceType() == "DTCU") {
                activity.findViewById<TextView>(ViewIds.textInProgressSpeed).visibility =
                    View.VISIBLE
                activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).visibility =
                    View.GONE
            } else {
                activity.findViewById<TextView>(ViewIds.textInProgressSpeed).visibility = View.GONE
                activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).visibility =
                    View.VISIBLE
            }

            // The status is set to false whatever the switch shows, and only then is the update
            // sent.
            activity.updateSpeedAlertStatus(false)
            activity.operateSpeedAlertSetting("update")

        } else {

            activity.findViewById<TextView>(ViewIds.textInProgressSpeed).visibility = View.GONE
            activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).visibility = View.VISIBLE
            // The switch is unchecked before the create request is made.
            activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).isChecked = false
            activity.operateSpeedAlertSetting("create")

        }
    }
}
