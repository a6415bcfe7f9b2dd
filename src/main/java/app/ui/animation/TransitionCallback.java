/*
 * Its single method lets Java lambdas implement it; TransitionBase forwards the item unchanged.
 */
package app.ui.animation;

import app.remote.ui.ViewStateHelper;

/**
 * Told when the transition of a view state item has ended.
 */
public interface TransitionCallback {
    void onTransitionEnd(ViewStateHelper.ViewStateItem item);
}
