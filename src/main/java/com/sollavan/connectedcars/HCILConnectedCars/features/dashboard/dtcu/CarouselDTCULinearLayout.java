/*
 * A LinearLayout with the code and layout-inflation constructors. Its only addition is setting one
 * scale factor on both axes.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dtcu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of one service carousel card; the pager scales it down when it leaves the centre.
 */
public class CarouselDTCULinearLayout extends LinearLayout {
    public CarouselDTCULinearLayout(Context context) {
        super(context);
    }

    public CarouselDTCULinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the card by the same factor in both directions and redraws it.
     */
    public void setScaleBoth(float scale) {
        // Using one value for X and Y keeps the card's shape; a scale of 0.5 halves both its width
        // and its height.
        setScaleX(scale);
        setScaleY(scale);
    }
}
