/*
 * On each frame, moves the SwipeButton slider to the float value of the animator it was built
 * with; unlike the position listener, it does not redraw the trail.
 */
package app.ui.swipe.shimmer;

import android.animation.ValueAnimator;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public final class SwipeOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeButton swipeButton;
    public final ValueAnimator animator;

    public SwipeOffsetUpdateListener(SwipeButton swipeButton, ValueAnimator animator) {
        this.swipeButton = swipeButton;
        this.animator = animator;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator rather than the argument; the cast needs a float animator such
        // as ValueAnimator.ofFloat.
        float x = (Float) this.animator.getAnimatedValue();
        this.swipeButton.slider.setX(x);
    }
}
