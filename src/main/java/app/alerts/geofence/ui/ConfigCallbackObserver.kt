package app.alerts.geofence.ui

import androidx.lifecycle.Observer

import app.alerts.notification.valet.SelectionCallback

/**
 * Observer for Config Selection Callback
 * Ignores the value - no UI updates
 */
object ConfigCallbackObserver : Observer<Any?>
{
    override fun onChanged(t: Any?) {
        // A value of any other type fails the cast; null passes.
        val contributorResponses = t as SelectionCallback?
    }
}
