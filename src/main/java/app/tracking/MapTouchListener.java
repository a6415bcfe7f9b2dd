/*
 * Forwards every touch on its view to VehicleTrackingFragment.onBottomSheetTouch.
 */
package app.tracking;

import android.view.MotionEvent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

public final class MapTouchListener implements View.OnTouchListener {
    public final VehicleTrackingFragment fragment;

    public MapTouchListener(VehicleTrackingFragment fragmentReference) {
        this.fragment = fragmentReference;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.onBottomSheetTouch(v, event);
        // Returning true marks the event as consumed, so the view's own onTouchEvent handling does
        // not run.
        return true;
    }
}
