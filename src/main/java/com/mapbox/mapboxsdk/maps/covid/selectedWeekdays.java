/*
 * Same shape as the expand listener: it holds the SafetyStripView passed in and leaves
 * onAnimationStart, onAnimationEnd and onAnimationRepeat empty, so the animation alone decides
 * what happens.
 */
package com.mapbox.mapboxsdk.maps.covid;

import android.view.animation.Animation;

/**
 * Listener of the strip's collapse animation; the animation itself hides the container.
 */
public class selectedWeekdays implements Animation.AnimationListener {
    private final SafetyStripView stripView;

    public selectedWeekdays(SafetyStripView stripView) {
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
