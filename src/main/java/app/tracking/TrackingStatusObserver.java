/*
 * Single shared LiveData observer for SvtTrackingStatusResponse values that casts each value and
 * reads VehicleTrackingFragment.$assertionsOff, taking no action on the status.
 */
package app.tracking;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

public final class TrackingStatusObserver implements androidx.lifecycle.Observer {
    public static final TrackingStatusObserver INSTANCE = new TrackingStatusObserver();
    @Override
    public final void onChanged(Object p) {
        // A value of another type throws ClassCastException here, while null passes the cast.
        SvtTrackingStatusResponse it = (SvtTrackingStatusResponse)p;
        boolean $assertionsDisabled = VehicleTrackingFragment.$assertionsOff;
    }
}
