/*
 * A LinearLayout with one extra call that applies the same factor to both axes, so a page shrinks
 * without distortion; for example, 0.8 gives 80% width and height, scaled about the view's pivot.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of one banner page; the carousel shrinks the pages beside the current one.
 */
public class CarouselLinearLayout extends LinearLayout {

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
