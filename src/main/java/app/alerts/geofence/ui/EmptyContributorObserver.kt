/*
 * Receives contributor updates and discards them, so the screen never changes.
 */
package app.alerts.geofence.ui

import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

/**
 * Empty Observer - ignores the contributor response
 */
object EmptyContributorObserver : Observer<Any?>
{
    override fun onChanged(t: Any?) {
        // Null passes, but a non-null value of another type throws ClassCastException.
        val contributorResponses = t as AlertSettingContributor?
    }
}
