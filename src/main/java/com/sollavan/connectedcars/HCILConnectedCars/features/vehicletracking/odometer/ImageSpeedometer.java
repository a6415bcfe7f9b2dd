/*
 * Gauge subclass with only the two standard view constructors, so layouts can inflate it;
 * clamping, arcs and the number all come from Gauge.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer;

import android.content.Context;
import android.util.AttributeSet;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.fuellevel.Gauge;

/**
 * The speedometer shown while the engine warms up after a remote start; its face is the view's
 * background image.
 */
public class ImageSpeedometer extends Gauge {

    public ImageSpeedometer(Context context) {
        super(context);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
