/*
 * Mutable settings and current animator for one shimmer run; repeatCount -1 equals
 * ValueAnimator.INFINITE, so by default the animation repeats endlessly.
 */
package app.ui.swipe.shimmer;

import android.animation.ObjectAnimator;

public class ShimmerAnimatorHolder {
    public ObjectAnimator animator;
    public int repeatCount = -1;
    public long duration = 1000;
    public int direction = 0;
}
