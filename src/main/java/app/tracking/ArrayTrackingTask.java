/*
 * Runnable that moves the tracking marker one step along the playback list held by
 * VehicleTrackingFragment. It reads the entry at handler_check_count in fireStoreResultArrayList
 * and the entry after it, recentres the map if the current point has left the screen, clears the
 * fragment's full polyline list, animates the marker between the two points and refreshes the
 * dashboard with the current entry. All of this state belongs to the fragment, and this task reads
 * handler_check_count without changing it.
 */
package app.tracking;

import android.graphics.PointF;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingModel;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public final class ArrayTrackingTask implements Runnable {
    public final VehicleTrackingFragment fragment;
    /**
     * Passed unchanged to animateMarker as its duration argument.
     */
    public final long duration;
    public ArrayTrackingTask(VehicleTrackingFragment fragment, long d) {
        this.fragment = fragment;
        this.duration = d;
    }
    @Override
    public final void run() {
        long p = duration;
        // Nothing happens when the index has reached the list size or the list holds exactly one
        // entry. The index must not exceed the size, because get would then throw
        // IndexOutOfBoundsException.
        if (fragment.fireStoreResultArrayList.size() != fragment.handler_check_count) {
            if (fragment.fireStoreResultArrayList.size() != 1) {
                timber.log.Timber.i("VT - inside before  VehicleDashboard" + fragment.handler_check_count);

                // Coordinates arrive as strings, and Double.parseDouble throws
                // NumberFormatException on non-numeric text and NullPointerException on null.
                double current_lat = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList.get(fragment.handler_check_count)).getGpsData().getMatchedLatitude());
                double current_long = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                        .get(fragment.handler_check_count)).getGpsData().getMatchedLongitude());

                double next_lat;
                double next_lng;
                // The last entry has no successor, so its target is the same point. For example,
                // with 5 entries, index 3 animates from entry 3 to entry 4, while index 4 animates
                // from entry 4 to entry 4.
                if (fragment.fireStoreResultArrayList.size() != fragment.handler_check_count + 1) {
                    next_lat = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                            .get(fragment.handler_check_count + 1)).getGpsData().getMatchedLatitude());
                    next_lng = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                            .get(fragment.handler_check_count + 1)).getGpsData().getMatchedLongitude());
                } else {
                    next_lat = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                            .get(fragment.handler_check_count)).getGpsData().getMatchedLatitude());
                    next_lng = Double.parseDouble(((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                            .get(fragment.handler_check_count)).getGpsData().getMatchedLongitude());
                }

                if (fragment.mapboxMap != null) {
                    PointF projection_point = fragment.mapboxMap.getProjection().toScreenLocation(new LatLng(current_lat, current_long));
                    float x = projection_point.x;
                    // The projected point may sit up to 20 pixels past the left, right or top
                    // edge. Beyond that, the camera jumps to the current point at zoom 15 and tilt
                    // 0, because clamp(0, 0, 60) returns 0.
                    if (x < -20.0F || x > (fragment.mapView.getWidth() + 20) || projection_point.y < -20.0F) {
                        CameraPosition position = new CameraPosition(new LatLng(current_lat, current_long), 15.0D, androidx.core.math.MathUtils.clamp(0.0D, 0.0D, 60.0D), -1.0D);
                        fragment.mapboxMap.setCameraPosition(position);
                    }
                }

                if (fragment.fullPolylineLatLangList != null) {
                    // This clear runs on every step that gets past the size checks.
                    fragment.fullPolylineLatLangList.clear();
                }
                if (fragment.handler_check_count != fragment.fireStoreResultArrayList.size()) {
                    fragment.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList.get(fragment.handler_check_count)).getGpsData().getTcuDirection(), p, false);
                    timber.log.Timber.i("VTFS --> showArrayDataByTimer : animateMarker 1");
                } else {
                    fragment.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList
                            .get(fragment.handler_check_count - 1)).getGpsData().getTcuDirection(), p, false);
                    timber.log.Timber.i("VTFS --> showArrayDataByTimer : animateMarker 2");
                }

                // The dashboard shows the entry at the current index, not the target entry.
                fragment.updateEachVehicleDashboard((VehicleTrackingModel.Result) fragment.fireStoreResultArrayList.get(fragment.handler_check_count));
            }
        }
    }
}
