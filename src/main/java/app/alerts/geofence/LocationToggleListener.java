/*
 * Switches the geofence map between the phone's location and the vehicle's location when the
 * location button is tapped. Each switch swaps the button icon and flips the activity's
 * vehicleLocationSelected flag. Without location permission the tap only requests the permission.
 */
package app.alerts.geofence;

import android.view.View;

import app.util.Permissions;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class LocationToggleListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity activity = this.activity;
        if (Permissions.hasLocationPermission(activity.getApplicationContext())) {
            // Vehicle currently selected: switch back to the phone by showing the car icon,
            // clearing the flag and fetching the device location.
            if (activity.vehicleLocationSelected) {
                activity.locationFab.setImageDrawable(activity.getApplicationContext().getDrawable(R.drawable.ic_car_black_white));
                activity.vehicleLocationSelected = false;
                activity.getLocation();
            } else {
                activity.loadVehicleLocation(true);
                activity.locationFab.setImageDrawable(activity.getApplicationContext().getDrawable(R.drawable.ic_smart_phone));
                activity.vehicleLocationSelected = true;
            }
        } else {
            // Nothing is toggled on this path, so the user has to tap again after granting the
            // permission.
            Permissions.requestLocationPermission(activity);
        }
    }

    public LocationToggleListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
