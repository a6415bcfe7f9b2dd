package app.alerts.geofence.ui

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

/**
 * SeekBar change listener for speed alert settings
 * Handles progress changes and touch events for speed limit adjustment
 *
 * @param activity The parent activity instance
 */
class AlertSpeedSeekListener(private val activity: AlertSettingActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // A progress change while speedFromServer is set only clears the flag, so the next change,
        // including one from the user, does update the speed; that single call is skipped whether
        // or not the change came from the user.
        if (activity.speedFromServer) {
            // Consume the flag once instead of updating the speed
            activity.speedFromServer = false
        } else {
            activity.setSpeedProgress(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The final position is applied again on release, so the saved value matches where the
        // thumb stopped even if the earlier change was skipped.
        val progress = seekBar.progress

        // Update final speed value
        activity.setSpeedProgress(progress)

        // Handle UI visibility based on device type
        if (AlertSettingActivity.deviceTypeOf(activity) == "DTCU") {
            // DTCU: Show progress text, hide switch
            activity.findViewById<TextView>(ViewIds.textInProgressSpeed).visibility = View.VISIBLE
            // On "DTCU" the progress text takes the place of the on/off switch; every other type
            // shows the switch instead.
            activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).visibility = View.GONE
        } else {
            // Other devices: Hide progress text, show switch
            activity.findViewById<TextView>(ViewIds.textInProgressSpeed).visibility = View.GONE
            activity.findViewById<SwitchCompat>(ViewIds.switch_speed_alert).visibility = View.VISIBLE
        }

        // Loading is cleared before the save call starts.
        activity.setLoading(false)

        // Determine whether to update existing or create new speed alert
        val hasExistingSpeedAlert = activity.contributor != null &&
                activity.contributor!!.vehicleControl.speedAlerts != null &&
                activity.contributor!!.vehicleControl.speedAlerts.size > 0

        // A null contributor, null speedAlerts or an empty list all lead to "create"; one or more
        // existing alerts lead to "update".
        if (hasExistingSpeedAlert) {
            activity.saveAlert("update")
        } else {
            activity.saveAlert("create")
        }
    }
}
