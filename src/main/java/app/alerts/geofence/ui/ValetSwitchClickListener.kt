package app.alerts.geofence.ui

import android.view.View

import androidx.appcompat.widget.AppCompatSeekBar

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

/**
 * Click Listener for Valet Alert Switch
 * Sends the current seekbar value to the valet alert API
 */
class ValetSwitchClickListener(private val activity: AlertSettingActivity) : View.OnClickListener
{
    override fun onClick(v: View) {
        // Log current seekbar progress for debugging
        val seekbar = activity.findViewById<AppCompatSeekBar>(ViewIds.seekbarValetAlert)
        // The switch click saves the current bar value whether the switch was just turned on or
        // off.
        timber.log.Timber.i("Valet -> Switch CheckChange -> Seekbar Progress %s", seekbar.progress)

        val progress = seekbar.progress
        // Unlike the seekbar path, this path does not check for a contributor or an existing valet
        // alert.
        AlertSettingActivity.saveValetAlert(activity, progress)
    }
}
