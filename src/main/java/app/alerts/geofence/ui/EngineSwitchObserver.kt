/*
 * When a contributor response arrives with no id (the response itself is null or its id is null),
 * sets one engine switch opposite to the given status. switchKey picks which switch, and any key
 * other than the two handled leaves every switch unchanged.
 */
package app.alerts.geofence.ui

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

import app.core.ViewIds

/**
 * Observer for Engine Switch Status
 * Sets the engine switch back when the response carries no contributor id
 */
class EngineSwitchObserver(
    private val activity: AlertSettingActivity,
    private val switchKey: String,
    private val status: String
) : Observer<Any?>
{
    override fun onChanged(t: Any?) {
        val contributor = t as AlertSettingContributor?
        if (contributor?.id == null) {
            // Update specific switch based on switchKey
            when (switchKey) {
                "engineOnOff" -> {
                    // Example: status "active" unchecks the switch, while any other status, such
                    // as "inactive", checks it.
                    activity.findViewById<SwitchCompat>(ViewIds.switch_engine_on_off).isChecked =
                        status != "active"
                }
                "engineIdle" -> {
                    activity.findViewById<SwitchCompat>(ViewIds.switch_engine_idle).isChecked =
                        status != "active"
                }
            }
        }
    }
}
