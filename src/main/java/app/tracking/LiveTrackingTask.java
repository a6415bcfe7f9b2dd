package app.tracking;

import android.graphics.PointF;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment$7;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingResponseModel;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Live-tracking version of the timer step. It walks vehicleTrackingDataArrayList the same way the
 * Firestore version walks its list.
 */
public final class LiveTrackingTask implements Runnable {
    public final VehicleTrackingFragment$7 timerTask;
    public final long duration;
    public LiveTrackingTask(VehicleTrackingFragment$7 timerTaskReference, long d) {
        this.timerTask = timerTaskReference;
        this.duration = d;
    }
    @Override
    public final void run() {
        VehicleTrackingFragment$7 this$0 = timerTask;
        long p = duration;

        // Stops once the index reaches the list size, or when only one point exists.
        if (this$0.this$0.vehicleTrackingDataArrayList.size() != this$0.this$0.handler_check_count &&
                this$0.this$0.vehicleTrackingDataArrayList.size() != 1) {
            double current_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLatitude());
            double current_long = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLongitude());

            double next_lat;
            double next_lng;
            // The last point repeats as its own target, so get(handler_check_count + 1) cannot go
            // out of range.
            if (this$0.this$0.vehicleTrackingDataArrayList.size() != this$0.this$0.handler_check_count + 1) {
                next_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count + 1)).getGpsData().getMatchedLatitude());
                next_lng = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count + 1)).getGpsData().getMatchedLongitude());
            } else {
                next_lat = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLatitude());
                next_lng = Double.parseDouble(((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLongitude());
            }

            if (this$0.this$0.mapboxMap != null) {
                PointF projection_point = this$0.this$0.mapboxMap.c.a.H(new LatLng(current_lat, current_long));
                float x = projection_point.x;
                // Recentres at zoom 15 when the point is more than 20 px off the left, right or
                // top edge.
                if (x < -20.0F || x > (this$0.this$0.mapView.getWidth() + 20) || projection_point.y < -20.0F) {
                    CameraPosition position = new CameraPosition(new LatLng(current_lat, current_long), 15.0D, c0.y.a.K(0.0D, 0.0D, 60.0D), -1.0D);
                    this$0.this$0.mapboxMap.l(position);
                }
            }

            if (this$0.this$0.fullPolylineLatLangList != null) {
                this$0.this$0.fullPolylineLatLangList.clear();
            }
            // Always true under the outer guard, so the heading always comes from the current
            // point.
            if (this$0.this$0.handler_check_count != this$0.this$0.vehicleTrackingDataArrayList.size()) {
                l0.a.a.b("VT --> Animating Marker.... 1");
                this$0.this$0.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getTcuDirection(), p, false);
            } else {
                l0.a.a.b("VT --> Animating Marker.... 2");
                this$0.this$0.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList
                        .get(this$0.this$0.handler_check_count - 1)).getGpsData().getTcuDirection(), p, false);
            }

            // The dashboard gets both the current point and the newest point in the list.
            this$0.this$0.updateEachVehicleDashboardLiveTracking((VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.handler_check_count), (VehicleTrackingResponseModel.TrackingDatum) this$0.this$0.vehicleTrackingDataArrayList.get(this$0.this$0.vehicleTrackingDataArrayList.size() - 1));
        }
    }
}
