/*
 * Observer for the dongle create request. When a value arrives it hides the progress indicator and
 * closes the geofence activity. The result itself is not read, so any delivered value, including
 * null, ends the screen.
 */
package app.alerts.geofence;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class SaveResultObserver implements Observer<AlertSettingContributor> {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onChanged(AlertSettingContributor result) {
        NewAlertGeofenceActivity activity = this.activity;
        activity.dismissProgress();
        activity.finish();
    }

    public SaveResultObserver(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
