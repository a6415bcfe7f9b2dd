/*
 * Applies a fetched vehicle location to the geofence map. It stores the first reported position as
 * the vehicle coordinates and can also move the geofence origin there. It then refreshes the
 * overlay and redraws the radius circle from the seek bar's progress.
 */
package app.alerts.geofence;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation;

public final class VehicleLocationObserver implements Observer {
    public final NewAlertGeofenceActivity activity;
    public final boolean resetOrigin;

    @Override
    public final void onChanged(Object value) {
        VehicleLocation location = (VehicleLocation)value;

        NewAlertGeofenceActivity activity = this.activity;
        boolean resetOrigin = this.resetOrigin;
        // A null or empty result changes nothing; otherwise only the first entry of the contents
        // is read.
        if(location != null && location.getContents().size() > 0) {
            activity.vehicleLatitude = location.getContents().get(0).getReportedLatitude();
            activity.vehicleLongitude = location.getContents().get(0).getReportedLongitude();
            // With resetOrigin false, the circle is redrawn around the existing latitude and
            // longitude, not around the vehicle.
            if(resetOrigin) {
                activity.latitude = activity.vehicleLatitude;
                activity.longitude = activity.vehicleLongitude;
            }

            activity.refreshGeoFenceOverlay();
            // The circle is drawn only once the map exists; the overlay refresh above happens
            // either way.
            if(activity.mapboxMap != null) {
                int progress = activity.radiusSeekBar.getProgress();
                // progress 4..9 is scaled by 100, any other value by 1000
                if(progress >= 4 && progress <= 9) {
                    // For example, progress 5 gives radius 500 and progress 3 gives 3000, so
                    // progress 3 draws a larger circle than progress 9 does at 900.
                    activity.drawRadiusCircle(activity.latitude, activity.longitude, progress * 100);
                } else {
                    activity.drawRadiusCircle(activity.latitude, activity.longitude, progress * 1000);
                }
            }
        }
    }

    public VehicleLocationObserver(NewAlertGeofenceActivity activity, boolean resetOrigin) {
        this.activity = activity;
        this.resetOrigin = resetOrigin;
    }
}
