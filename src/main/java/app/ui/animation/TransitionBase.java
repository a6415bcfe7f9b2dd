/*
 * Subclasses call onTransitionEnd when a transition finishes; a null callback makes the call do
 * nothing, so callers need no null check.
 */
package app.ui.animation;

import app.remote.ui.ViewStateHelper;

/**
 * Base of the view-state transitions: reports the end of a transition to its callback.
 */
public abstract class TransitionBase {

    public void onTransitionEnd(ViewStateHelper.ViewStateItem item, TransitionCallback callback) {
        if (callback != null) {
            callback.onTransitionEnd(item);
        }
    }
}
