/*
 * Click handler that advances the activity's view switcher to its next page. It does nothing when
 * the page already shown is secondPage, so repeated taps through this listener stop there.
 */
package app.alerts.geofence;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class FlipClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    public FlipClickListener(NewAlertGeofenceActivity newAlertGeofenceActivity) {
        this.activity = newAlertGeofenceActivity;
    }

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity newAlertGeofenceActivity = this.activity;
        if (newAlertGeofenceActivity.viewSwitcher.getCurrentView() != newAlertGeofenceActivity.secondPage) {
            newAlertGeofenceActivity.viewSwitcher.showNext();
        }
    }
}
