/*
 * Attached to a shimmer sweep animator; on end it switches shimmering off, redraws the view and
 * clears the holder's animator. The view must be a ShimmerView, or the cast throws
 * ClassCastException.
 */
package app.ui.swipe.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the shimmer of a view when its sweep animation stops.
 */
public final class ShimmerAnimatorListener extends AnimatorListenerAdapter {
    public final ShimmerAnimatorHolder params;
    public final View view;

    public ShimmerAnimatorListener(ShimmerAnimatorHolder params, View view) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ShimmerView) view).setShimmering(false);
        view.postInvalidate();
        params.animator = null;
    }
}
