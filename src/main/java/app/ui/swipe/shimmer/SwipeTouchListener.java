/*
 * Drives a SwipeButton from touch events. Dragging keeps the slider centred under the finger
 * within the button and fades the centre text. Release does one of three things: it resets a
 * completed button, completes a swipe whose slider passed 90% of the width, or otherwise sends the
 * slider back. Completing with hasActiveState animates the slider home and restores text alpha,
 * and SwipeCompleteListener marks the button completed at the end. Without an active state, the
 * completion listener fires at once and moveButtonBack runs. Resetting a completed button animates
 * width and position together, and SwipeResetListener finishes the state change.
 */
package app.ui.swipe.shimmer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeButton swipeButton;

    public SwipeTouchListener(SwipeButton swipeButton) {
        this.swipeButton = swipeButton;
    }

    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeButton swipeButton = this.swipeButton;
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // performClick runs on every down press, before deciding whether to consume it.
            swipeButton.performClick();
            // the touch is only consumed when it does not start to the right of the slider
            return !(motionEvent.getX() > swipeButton.slider.getX() + swipeButton.slider.getWidth());
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // initialX of 0 means not yet recorded, so the slider x is captured on the first move;
            // a slider sitting at x 0 leaves it at 0, so it is read again on later moves.
            if (swipeButton.initialX == 0.0f) {
                swipeButton.initialX = swipeButton.slider.getX();
            }
            // Follows the finger only while the slider, centred on it, stays inside the button;
            // with slider width 100 and button width 600, finger x from 50 to 550 (exclusive)
            // moves it, and x 300 puts the slider at 250.
            if (motionEvent.getX() > swipeButton.slider.getWidth() / 2
                    && motionEvent.getX() + swipeButton.slider.getWidth() / 2 < swipeButton.getWidth()) {
                swipeButton.slider.setX(motionEvent.getX() - swipeButton.slider.getWidth() / 2);
                // Alpha falls as the slider's right edge advances: a right edge of 350 in 600
                // gives 1 - 350*1.3/600 ≈ 0.24, and alpha reaches 0 once the edge passes
                // width/1.3, about 77% of the width.
                swipeButton.centerText.setAlpha(1.0f
                        - (swipeButton.slider.getX() + swipeButton.slider.getWidth()) * 1.3f / swipeButton.getWidth());
                swipeButton.updateTrail();
            }
            // If the finger passes the right limit while the slider is not there yet, the slider
            // snaps flush to the right edge at x = width - sliderWidth.
            if (motionEvent.getX() + swipeButton.slider.getWidth() / 2 > swipeButton.getWidth()
                    && swipeButton.slider.getX() + swipeButton.slider.getWidth() / 2 < swipeButton.getWidth()) {
                swipeButton.slider.setX(swipeButton.getWidth() - swipeButton.slider.getWidth());
            }
            // Past the left limit, the slider snaps back to the start.
            if (motionEvent.getX() < swipeButton.slider.getWidth() / 2) {
                swipeButton.slider.setX(0.0f);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // A release on a completed button always resets it, wherever the slider is.
            if (swipeButton.completed) {
                float startX = swipeButton.slider.getX();
                // initialButtonWidth is the layout width to restore, which may be the WRAP_CONTENT
                // constant rather than a pixel value.
                int buttonWidth = swipeButton.initialButtonWidth;
                // For WRAP_CONTENT the slider collapses to a square
                int targetWidth = buttonWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? swipeButton.slider.getHeight() : buttonWidth;
                // No duration is set on the width animation, so it runs for ValueAnimator's
                // default 300 ms while the position animation runs for 500 ms.
                ValueAnimator widthAnimator = ValueAnimator.ofInt(swipeButton.slider.getWidth(), targetWidth);
                widthAnimator.addUpdateListener(new SwipeWidthUpdateListener(swipeButton, widthAnimator));
                widthAnimator.addListener(new SwipeResetListener(swipeButton, startX));
                ValueAnimator positionAnimator = ValueAnimator.ofFloat(swipeButton.slider.getX(), 0.0f);
                positionAnimator.addUpdateListener(new SwipeResetUpdateListener(swipeButton, positionAnimator));
                positionAnimator.setDuration(500L);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(positionAnimator, widthAnimator);
                animatorSet.start();
            } else if (swipeButton.slider.getX() + swipeButton.slider.getWidth() > swipeButton.getWidth() * 0.9) {
                if (swipeButton.hasActiveState) {
                    ValueAnimator positionAnimator = ValueAnimator.ofFloat(swipeButton.slider.getX(), 0.0f);
                    positionAnimator.addUpdateListener(new SwipeOffsetUpdateListener(swipeButton, positionAnimator));
                    positionAnimator.setDuration(500L);
                    // With one value given, the ObjectAnimator animates alpha from its current
                    // value up to 1.
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(swipeButton.centerText, "alpha", 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The listener is on the set, so completion is applied only after both
                    // animations end.
                    animatorSet.addListener(new SwipeCompleteListener(swipeButton));
                    animatorSet.playTogether(alphaAnimator, positionAnimator);
                    animatorSet.start();
                } else if (swipeButton.completeListener != null) {
                    swipeButton.completeListener.onSwipeComplete();
                    swipeButton.moveButtonBack();
                }
            } else {
                swipeButton.moveButtonBack();
            }
        } else {
            // Other actions, such as ACTION_CANCEL, are not consumed.
            return false;
        }
        return true;
    }
}
