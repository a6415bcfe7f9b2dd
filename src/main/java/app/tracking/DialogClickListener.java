/*
 * Single shared dialog click listener whose handler only reads
 * VehicleTrackingFragment.$assertionsOff into a local and returns, so a click causes no further
 * action here.
 */
package app.tracking;

import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();
    public DialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface $noName_0, int $noName_1) {
        boolean $assertionsDisabled = VehicleTrackingFragment.$assertionsOff;
    }
}
