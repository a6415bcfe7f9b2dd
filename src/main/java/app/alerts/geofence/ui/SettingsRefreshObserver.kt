/*
 * Reloads the alert settings screen whenever the observed source emits a value.
 */
package app.alerts.geofence.ui

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

class SettingsRefreshObserver(private val activity: AlertSettingActivity) : Observer<Any> {
    override fun onChanged(response: Any) {
        // The cast runs first, so a response of another type throws before any refresh.
        val contributor = response as AlertSettingContributor
        activity.refreshAlertSettings()
    }
}
