/*
 * On a background thread, adds 50 to a shared one-element counter every 100 ms until the counter
 * reaches 100. Each step posts a DotsAnimationStarter to the main thread.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class ShortDotsAnimationLoop implements Runnable{
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            // From 0 there are two passes, at 50 and 100. So two independent DotsAnimationLoop
            // threads start about 100 ms apart, and both write to the same text view.
            while (progress[0] < 100) {
                progress[0] += 50;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DotsAnimationStarter(dotsText));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
    }

    public ShortDotsAnimationLoop(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
