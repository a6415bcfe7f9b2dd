/*
 * On each frame, moves the slider to the animator's current float value, then redraws the trail so
 * it follows the new x.
 */
package app.ui.swipe.shimmer;

import android.animation.ValueAnimator;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public final class SwipePositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeButton swipeButton;
    public final ValueAnimator animator;

    public SwipePositionUpdateListener(SwipeButton swipeButton, ValueAnimator animator) {
        this.swipeButton = swipeButton;
        this.animator = animator;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        float x = (Float) this.animator.getAnimatedValue();
        this.swipeButton.slider.setX(x);
        // Runs after setX so that updateTrail sees the updated slider position.
        this.swipeButton.updateTrail();
    }
}
