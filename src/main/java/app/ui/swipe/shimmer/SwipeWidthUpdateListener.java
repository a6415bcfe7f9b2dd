/*
 * On each frame of the reset's width animator, writes its int value into the slider's layout width
 * and reapplies the params. It also keeps the centre text fully opaque and keeps the trail in
 * step.
 */
package app.ui.swipe.shimmer;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public final class SwipeWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeButton swipeButton;
    public final ValueAnimator animator;

    public SwipeWidthUpdateListener(SwipeButton swipeButton, ValueAnimator animator) {
        this.swipeButton = swipeButton;
        this.animator = animator;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = this.swipeButton.slider.getLayoutParams();
        // The cast needs an int animator such as ValueAnimator.ofInt; the value is in pixels.
        layoutParams.width = (Integer) this.animator.getAnimatedValue();
        // setLayoutParams is what requests a new layout; changing the field alone would not resize
        // the slider.
        this.swipeButton.slider.setLayoutParams(layoutParams);
        this.swipeButton.centerText.setAlpha(1.0f);
        this.swipeButton.updateTrail();
    }
}
