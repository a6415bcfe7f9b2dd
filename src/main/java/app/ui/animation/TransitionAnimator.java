/*
 * Extends TransitionBase with an animator listener that hands a view-state target and callback to
 * onTransitionEnd when an animation stops.
 */
package app.ui.animation;

import android.animation.Animator;

import app.remote.ui.ViewStateHelper;

public class TransitionAnimator extends TransitionBase {
    public boolean running = false;

    /**
     * Finishes the transition once the animation ends or is cancelled.
     */
    public class TransitionListener implements Animator.AnimatorListener {
        public ViewStateHelper.ViewStateItem target;
        public TransitionCallback callback;

        /**
         * An inner class, so each listener is tied to the enclosing TransitionAnimator whose
         * onTransitionEnd it calls.
         */
        public TransitionListener(ViewStateHelper.ViewStateItem target, TransitionCallback callback) {
            super();
            this.target = target; this.callback = callback;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onTransitionEnd(target, callback);
        }

        /**
         * Cancellation makes the same onTransitionEnd call as a normal end; since a cancelled
         * Animator also reports onAnimationEnd, one cancelled animation leads to two such calls.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            onTransitionEnd(target, callback);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
