/*
 * Listens to an animation and keeps the SafetyStripView it was made with; all three callbacks are
 * empty, so attaching it changes nothing in how the animation runs.
 */
package com.mapbox.mapboxsdk.maps.covid;

import android.view.animation.Animation;

/**
 * Listener of the strip's expand animation; the animation itself sizes the container.
 */
public class VasCallback implements Animation.AnimationListener {
    private final SafetyStripView stripView;

    public VasCallback(SafetyStripView stripView) {
        this.stripView = stripView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
