/*
 * Finishes the reset animation of a completed SwipeButton. It clears the completed flag, restores
 * the default icon, parks the slider at x 0, reports the new state and hides the helper layout if
 * there is one.
 */
package app.ui.swipe.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public class SwipeResetListener extends AnimatorListenerAdapter {
    public final SwipeButton swipeButton;
    public final float startX;

    public SwipeResetListener(final SwipeButton swipeButton, final float startX) {
        this.swipeButton = swipeButton;
        this.startX = startX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        swipeButton.completed = false;
        swipeButton.slider.setImageDrawable(swipeButton.defaultIcon);
        // Puts the slider at 0, where the position animator ends, not back at the x recorded on
        // release.
        swipeButton.slider.setX(0);
        if (swipeButton.swipeStateListener != null) {
            // Reports false, since completed was just cleared.
            swipeButton.swipeStateListener.onStateChanged(swipeButton.completed);
        }
        // helperLayout may be null, so it is hidden only when present.
        if (swipeButton.helperLayout != null) {
            swipeButton.helperLayout.setVisibility(View.GONE);
        }
    }
}
