/*
 * On each frame of the reset's position animator, moves the slider to the animator's current float
 * value; the width listener running alongside it redraws the trail.
 */
package app.ui.swipe.shimmer;

import android.animation.ValueAnimator;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public class SwipeResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeButton swipeButton;
    public final ValueAnimator animator;

    public SwipeResetUpdateListener(final SwipeButton swipeButton, final ValueAnimator animator) {
        this.swipeButton = swipeButton;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator, which must be a float animator or the cast fails.
        float x = (Float) this.animator.getAnimatedValue();
        swipeButton.slider.setX(x);
    }
}
