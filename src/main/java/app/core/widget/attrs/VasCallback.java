/*
 * Exposes the SearchableSpinner styleable array from the app's resources so the drop-down views
 * can read their attributes through it.
 */
package app.core.widget.attrs;

import com.sollavan.connectedcars.HCILConnectedCars.R;

/**
 * The attributes of the searchable drop-downs under the name they read them by: index 0 the hint
 * text, index 1 the hint colour.
 */
public final class VasCallback {
    public static final int[] SearchableSpinner = R.styleable.SearchableSpinner;
}
