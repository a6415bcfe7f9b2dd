/*
 * Runnable for one step of live vehicle tracking over VehicleTrackingFragment's
 * vehicleTrackingDataArrayList, following the same steps as ArrayTrackingTask for TrackingDatum
 * entries. It animates the marker from the entry at handler_check_count toward the next one and
 * recentres the map when the current point leaves the screen margins. It then clears the full
 * polyline list and refreshes the live dashboard. It reads the shared index and never changes it.
 */
package app.tracking;

import android.graphics.PointF;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingResponseModel;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public final class LiveTrackingTask implements Runnable {
    public final VehicleTrackingFragment fragment;
    /**
     * Passed unchanged to animateMarker as its duration argument.
     */
    public final long duration;
    public LiveTrackingTask(VehicleTrackingFragment fragment, long d) {
        this.fragment = fragment;
        this.duration = d;
    }
    @Override
    public final void run() {
        long p = duration;

        // Skipped when the index equals the list size or only one datum exists. An index beyond
        // the size would make get throw IndexOutOfBoundsException.
        if (fragment.vehicleTrackingDataArrayList.size() != fragment.handler_check_count &&
                fragment.vehicleTrackingDataArrayList.size() != 1) {
            // Latitude and longitude strings go through Double.parseDouble, which throws on null
            // or non-numeric text.
            double current_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count)).getGpsData().getMatchedLatitude());
            double current_long = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count)).getGpsData().getMatchedLongitude());

            double next_lat;
            double next_lng;
            // For example, with 3 data, index 1 animates from datum 1 to datum 2. Index 2 has no
            // successor, so its start and target are both datum 2.
            if (fragment.vehicleTrackingDataArrayList.size() != fragment.handler_check_count + 1) {
                next_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count + 1)).getGpsData().getMatchedLatitude());
                next_lng = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count + 1)).getGpsData().getMatchedLongitude());
            } else {
                next_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count)).getGpsData().getMatchedLatitude());
                next_lng = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count)).getGpsData().getMatchedLongitude());
            }

            if (fragment.mapboxMap != null) {
                PointF projection_point = fragment.mapboxMap.getProjection().toScreenLocation(new LatLng(current_lat, current_long));
                float x = projection_point.x;
                // The tolerance is 20 pixels past the left, right and top edges. Beyond it, the
                // camera recentres on the current point at zoom 15 with tilt 0, because clamp(0,
                // 0, 60) yields 0.
                if (x < -20.0F || x > (fragment.mapView.getWidth() + 20) || projection_point.y < -20.0F) {
                    CameraPosition position = new CameraPosition(new LatLng(current_lat, current_long), 15.0D, androidx.core.math.MathUtils.clamp(0.0D, 0.0D, 60.0D), -1.0D);
                    fragment.mapboxMap.setCameraPosition(position);
                }
            }

            if (fragment.fullPolylineLatLangList != null) {
                // This clear runs on every step that passes the size checks.
                fragment.fullPolylineLatLangList.clear();
            }
            if (fragment.handler_check_count != fragment.vehicleTrackingDataArrayList.size()) {
                timber.log.Timber.i("VT --> Animating Marker.... 1");
                fragment.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count)).getGpsData().getTcuDirection(), p, false);
            } else {
                timber.log.Timber.i("VT --> Animating Marker.... 2");
                fragment.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList
                        .get(fragment.handler_check_count - 1)).getGpsData().getTcuDirection(), p, false);
            }

            // The dashboard receives the current datum together with the newest one, which is
            // always the last list element.
            fragment.updateEachVehicleDashboardLiveTracking((VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.handler_check_count), (VehicleTrackingResponseModel.TrackingDatum) fragment.vehicleTrackingDataArrayList.get(fragment.vehicleTrackingDataArrayList.size() - 1));
        }
    }
}
