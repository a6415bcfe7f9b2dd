/*
 * Click handler that closes the geofence activity it was built with by calling finish, with no
 * save or confirmation step.
 */
package app.alerts.geofence;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
