/*
 * On a background thread, adds 4000 to a shared one-element counter every 4 seconds until it
 * reaches 200000. Each step posts a LongDotsAnimationStarter to the main thread.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class SlowDotsAnimationLoop implements Runnable{
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            // From 0 this is 50 passes, about 200 seconds in all. Each pass starts a roughly
            // 3-second dot burst, which fits inside the 4-second gap before the next one.
            while (progress[0] < 200000) {
                progress[0] += 4000;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new LongDotsAnimationStarter(dotsText));
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
    }

    public SlowDotsAnimationLoop(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
