/*
 * Starts a shimmer pass on a view that must implement ShimmerView, or the cast throws. It marks
 * the view shimmering, then builds an ObjectAnimator on its "gradientX" property across the view's
 * width. The animator is stored in the holder so other code can reach it, and it is started with
 * the holder's repeat count and duration.
 */
package app.ui.swipe.shimmer;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ShimmerStartRunnable implements Runnable {
    public final ShimmerAnimatorHolder params;
    public final View view;

    public ShimmerStartRunnable(ShimmerAnimatorHolder params, View view) {
        this.params = params;
        this.view = view;
    }

    @Override public final void run() {
        ShimmerAnimatorHolder params = this.params;
        View view = this.view;
        ((ShimmerView) view).setShimmering(true);
        float toX = view.getWidth();
        float fromX = 0.0f;
        // direction 1 runs the shimmer from right to left
        if (params.direction == 1) {
            fromX = view.getWidth();
            toX = 0.0f;
        }
        // ObjectAnimator calls setGradientX on the view by reflection; with width 300, direction 0
        // animates 0 to 300 and direction 1 animates 300 to 0.
        params.animator = ObjectAnimator.ofFloat(view, "gradientX", fromX, toX);
        params.animator.setRepeatCount(params.repeatCount);
        params.animator.setDuration(params.duration);
        params.animator.setStartDelay(0);
        params.animator.addListener(new ShimmerAnimatorListener(params, view));
        params.animator.start();
    }
}
