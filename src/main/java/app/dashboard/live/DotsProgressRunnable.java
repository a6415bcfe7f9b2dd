/*
 * Runs off the main thread. It raises a shared one-element counter by 200 on each step, sleeping
 * 100 ms between steps, and posts a DotsAnimator for each step until the counter reaches 6000.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class DotsProgressRunnable implements Runnable {
    public final int[] elapsed;
    public final TextView dotsView;

    public DotsProgressRunnable(int[] elapsed, TextView dotsView) {
        this.elapsed = elapsed;
        this.dotsView = dotsView;
    }

    @Override
    public final void run() {
        int[] elapsed = this.elapsed;
        TextView dotsView = this.dotsView;
        // Advance the elapsed counter and post each dot update to the main thread
        while (elapsed[0] < 6000) {
            // From 0 this takes 30 steps, about 3 s of real time. The posted animators read the
            // array when they run, so they may see a later value.
            elapsed[0] = elapsed[0] + 200;
            new Handler(Looper.getMainLooper()).post(new DotsAnimator(elapsed, dotsView));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
