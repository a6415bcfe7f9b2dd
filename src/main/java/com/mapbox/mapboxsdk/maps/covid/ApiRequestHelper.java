/*
 * A collapse animation: each frame shrinks the container's layout height toward zero, and the last
 * frame hides the container instead.
 */
package com.mapbox.mapboxsdk.maps.covid;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapses the strip's container from its current height, then hides it.
 */
public class ApiRequestHelper extends Animation {
    private final SafetyStripView stripView;
    private final View container;
    private final int initialHeight;

    public ApiRequestHelper(SafetyStripView stripView, View container, int initialHeight) {
        this.stripView = stripView;
        this.container = container;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            container.setVisibility(View.GONE);
        } else {
            // Example: initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150 px;
            // requestLayout applies the new height.
            container.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            container.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
