package app.alerts.geofence.ui

import android.widget.SeekBar

import androidx.appcompat.widget.SwitchCompat

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

/**
 * Seekbar Listener for Valet Alert speed threshold
 * Handles progress changes and updates API when tracking stops
 */
class ValetSeekBarListener(private val activity: AlertSettingActivity) : SeekBar.OnSeekBarChangeListener
{
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Tracking started - no action needed
    }

    // Every change, user or programmatic, updates the shown value, but no save happens here.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Update UI with current progress
        activity.setValetSpeedProgress(progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        timber.log.Timber.i("Valet Alert -> Inside onStopTrackingTouch")

        // Only update API if contributor exists and has valet alert
        if (activity.contributor != null && activity.contributor!!.vehicleControl.valetAlert != null) {
            // Update final progress value
            activity.setValetSpeedProgress(seekBar.progress)

            // Call API if switch is enabled
            if (activity.findViewById<SwitchCompat>(ViewIds.switchValetAlert).isChecked) {
                timber.log.Timber.i("Valet Alert -> Inside onStopTrackingTouch - Calling API")
                // Saving also needs the valet switch to be checked, so moving the bar while it is
                // off changes only the display.
                AlertSettingActivity.saveValetAlert(activity, seekBar.progress)
            }
        }
    }
}
