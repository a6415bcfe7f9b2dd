/*
 * Runs when a swipe's completion animation ends. It marks the SwipeButton completed, swaps the
 * slider to the complete icon, then notifies the optional state listener and the completion
 * listener, in that order.
 */
package app.ui.swipe.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public class SwipeCompleteListener extends AnimatorListenerAdapter {
    public final SwipeButton swipeButton;

    public SwipeCompleteListener(final SwipeButton swipeButton) {
        this.swipeButton = swipeButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        swipeButton.completed = true;
        swipeButton.slider.setImageDrawable(swipeButton.completeIcon);
        // Reports completed, which is true at this point; each listener is null-checked because
        // either may be unset.
        if (swipeButton.swipeStateListener != null) {
            swipeButton.swipeStateListener.onStateChanged(swipeButton.completed);
        }
        if (swipeButton.completeListener != null) {
            swipeButton.completeListener.onSwipeComplete();
        }
    }
}
