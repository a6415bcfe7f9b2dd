/*
 * NumberPicker used as a list of names: setVehicles maps rows 1..n onto the names, and
 * setOnVehicleChangeListener adapts the platform callback to the picker's own listener type.
 */
package com.sollavan.connectedcars.HCILConnectedCars.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The dashboard's vehicle wheel: one row per car (values 1..n), reporting the car scrolled to.
 */
public class VehiclePicker extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(VehiclePicker picker, int oldVal, int newVal);
    }

    public VehiclePicker(Context context) {
        super(context);
    }

    public VehiclePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the names as rows 1..n and selects row position.
     */
    public void setVehicles(String[] names, int position) {
        // Cleared before the range changes, so the old names, possibly fewer than the new rows,
        // are never shown against it.
        setDisplayedValues(null);
        setMinValue(1);
        setMaxValue(Math.max(1, names.length));
        // With no names, the one allowed row shows an empty string.
        setDisplayedValues(names.length > 0 ? names : new String[]{""});
        // The wheel wraps only with three or more cars.
        setWrapSelectorWheel(names.length > 2);
        setValue(position);
    }

    public void setOnVehicleChangeListener(OnValueChangeListener listener) {
        // Passes this as a VehiclePicker, so listeners need no cast.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }
}
