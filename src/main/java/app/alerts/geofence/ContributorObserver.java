/*
 * Closes the geofence alert screen when an observed value arrives: each change dismisses the
 * activity's progress indicator and then finishes the activity, so the screen goes away once the
 * contributor result has been delivered.
 */
package app.alerts.geofence;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class ContributorObserver implements Observer {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onChanged(Object value) {
        NewAlertGeofenceActivity activity = this.activity;
        AlertSettingContributor contributor = (AlertSettingContributor)value;
        activity.dismissProgress();
        activity.finish();
    }

    public ContributorObserver(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
