/*
 * Exposes the ShimmerView attribute array from the app's resources under a short name.
 */
package app;

import com.sollavan.connectedcars.HCILConnectedCars.R;

/**
 * Attribute sets the app's custom views read.
 */
public final class Styleable {
    public static final int[] ShimmerView = R.styleable.ShimmerView;
}
