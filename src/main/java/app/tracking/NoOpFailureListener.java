/*
 * Single shared failure listener that does nothing with the exception, only reading
 * VehicleTrackingFragment.$assertionsOff, so a failed task leads to no action here.
 */
package app.tracking;

import com.google.android.gms.tasks.OnFailureListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();
    @Override
    public final void onFailure(Exception e) {
        boolean $assertionsDisabled = VehicleTrackingFragment.$assertionsOff;
    }
}
