/*
 * An expand animation: each frame sets the container's layout height to a fraction of
 * targetHeight, and the last frame switches it to WRAP_CONTENT.
 */
package com.mapbox.mapboxsdk.maps.covid;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands the strip's container from nothing to its measured height.
 */
public class BootProgressWorker extends Animation {
    private final SafetyStripView stripView;
    private final View container;
    private final int targetHeight;

    public BootProgressWorker(SafetyStripView stripView, View container, int targetHeight) {
        this.stripView = stripView;
        this.container = container;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: targetHeight 300 at 0.5 gives 150. At 1, WRAP_CONTENT lets the container follow
        // its content afterwards.
        container.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        container.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
