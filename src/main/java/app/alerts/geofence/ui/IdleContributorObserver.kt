package app.alerts.geofence.ui

import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

/**
 * Observer for Contributor Response
 * Ignores the response - no UI updates
 */
object IdleContributorObserver : Observer<Any?>
{
    override fun onChanged(t: Any?) {
        // The cast fails with an exception if the value is not null and not an
        // AlertSettingContributor; otherwise nothing is done.
        val contributorResponses = t as AlertSettingContributor?
    }
}
