/*
 * Wraps a Runnable as a ShimmerHelper.AnimationSetupCallback, an interface that declares no
 * methods.
 */
package app.ui.swipe.shimmer;

public final class RunnableSetupCallback implements ShimmerHelper.AnimationSetupCallback {
    public final Runnable runnable;

    public RunnableSetupCallback(Runnable runnable) {
        this.runnable = runnable;
    }
}
