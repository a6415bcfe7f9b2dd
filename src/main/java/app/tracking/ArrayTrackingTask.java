package app.tracking;

import android.graphics.PointF;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment$6;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingModel;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * One timer step that moves the vehicle marker from the current Firestore point towards the next
 * one.
 */
public final class ArrayTrackingTask implements Runnable {
    public final VehicleTrackingFragment$6 timerTask;
    public final long duration;
    public ArrayTrackingTask(VehicleTrackingFragment$6 timerTaskReference, long d) {
        this.timerTask = timerTaskReference;
        this.duration = d;
    }
    @Override
    public final void run() {
        VehicleTrackingFragment$6 this$0 = timerTask;
        long p = duration;
        // handler_check_count indexes the current point. Nothing animates once it reaches the list
        // size or the list holds only one point.
        if (this$0.this$0.fireStoreResultArrayList.size() != this$0.this$0.handler_check_count) {
            if (this$0.this$0.fireStoreResultArrayList.size() != 1) {
                l0.a.a.b("VT - inside before  VehicleDashboard" + this$0.this$0.handler_check_count);

                double current_lat = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLatitude());
                double current_long = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                        .get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLongitude());

                double next_lat;
                double next_lng;
                // On the last point the next position equals the current one, so the marker stays
                // put instead of reading past the end.
                if (this$0.this$0.fireStoreResultArrayList.size() != this$0.this$0.handler_check_count + 1) {
                    next_lat = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                            .get(this$0.this$0.handler_check_count + 1)).getGpsData().getMatchedLatitude());
                    next_lng = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                            .get(this$0.this$0.handler_check_count + 1)).getGpsData().getMatchedLongitude());
                } else {
                    next_lat = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                            .get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLatitude());
                    next_lng = Double.parseDouble(((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                            .get(this$0.this$0.handler_check_count)).getGpsData().getMatchedLongitude());
                }

                if (this$0.this$0.mapboxMap != null) {
                    PointF projection_point = this$0.this$0.mapboxMap.c.a.H(new LatLng(current_lat, current_long));
                    float x = projection_point.x;
                    // Recentres only when the point projects more than 20 px off the left, right
                    // or top edge. The bottom edge is not checked.
                    if (x < -20.0F || x > (this$0.this$0.mapView.getWidth() + 20) || projection_point.y < -20.0F) {
                        // Zoom 15 with the camera offsets built by K from 0, 0 and 60.
                        CameraPosition position = new CameraPosition(new LatLng(current_lat, current_long), 15.0D, c0.y.a.K(0.0D, 0.0D, 60.0D), -1.0D);
                        this$0.this$0.mapboxMap.l(position);
                    }
                }

                if (this$0.this$0.fullPolylineLatLangList != null) {
                    // The full route polyline is cleared before each step.
                    this$0.this$0.fullPolylineLatLangList.clear();
                }
                // The guard above always makes this true, so the else branch, which reads
                // handler_check_count - 1, is not reached.
                if (this$0.this$0.handler_check_count != this$0.this$0.fireStoreResultArrayList.size()) {
                    // Animates over the duration given to this task, using the current point's
                    // heading.
                    this$0.this$0.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList.get(this$0.this$0.handler_check_count)).getGpsData().getTcuDirection(), p, false);
                    l0.a.a.b("VTFS --> showArrayDataByTimer : animateMarker 1");
                } else {
                    this$0.this$0.animateMarker(new LatLng(current_lat, current_long), new LatLng(next_lat, next_lng), ((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList
                            .get(this$0.this$0.handler_check_count - 1)).getGpsData().getTcuDirection(), p, false);
                    l0.a.a.b("VTFS --> showArrayDataByTimer : animateMarker 2");
                }

                this$0.this$0.updateEachVehicleDashboard((VehicleTrackingModel.Result) this$0.this$0.fireStoreResultArrayList.get(this$0.this$0.handler_check_count));
            }
        }
    }
}
