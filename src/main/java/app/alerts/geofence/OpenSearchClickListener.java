/*
 * Click handler that opens the place-search screen. It builds an intent for AutoSuggestActivity
 * and launches it through the geofence activity's placeSearchLauncher instead of starting it
 * directly.
 */
package app.alerts.geofence;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.AutoSuggestActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

import java.util.Objects;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity activity = this.activity;
        // Fails fast with a NullPointerException if the listener was built without an activity,
        // before any intent is created.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, AutoSuggestActivity.class);
        activity.placeSearchLauncher.launch(intent);
    }

    public OpenSearchClickListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
