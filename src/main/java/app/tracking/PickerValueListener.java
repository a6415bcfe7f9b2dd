/*
 * Single shared NumberPicker listener that does not act on value changes; its handler only reads
 * VehicleTrackingFragment.$assertionsOff into a local and returns.
 */
package app.tracking;

import android.widget.NumberPicker;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public static final PickerValueListener INSTANCE = new PickerValueListener();
    public PickerValueListener() {
    }

    @Override
    public final void onValueChange(NumberPicker picker, int i, int i2) {
        boolean $assertionsDisabled = VehicleTrackingFragment.$assertionsOff;
    }
}
