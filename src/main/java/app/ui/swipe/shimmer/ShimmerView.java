/*
 * Contract for views that can shimmer; the start runnable sets the shimmering flag through it.
 */
package app.ui.swipe.shimmer;

public interface ShimmerView {
    boolean isShimmering();

    void setAnimationSetupCallback(ShimmerHelper.AnimationSetupCallback callback);

    void setShimmering(boolean shimmering);
}
