/*
 * On a background thread, adds 200 to a shared one-element counter every 100 ms until the counter
 * reaches 6000. That is 30 steps over about 3 seconds, each posting a SlowDotsTextUpdater to the
 * main thread.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class LongDotsAnimationLoop implements Runnable {
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            // With SlowDotsTextUpdater's limits, posts at 200 to 1800 show one dot, 2000 to 3800
            // show two, and 4000 to 6000 show three, if each update runs before the next step.
            while (progress[0] < 6000) {
                progress[0] += 200;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new SlowDotsTextUpdater(progress, dotsText));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

    }

    public LongDotsAnimationLoop(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
