/*
 * On a background thread, adds 100 to a shared one-element counter every 100 ms until the counter
 * reaches 300. After each step it posts a DotsTextUpdater to the main thread.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class DotsAnimationLoop implements Runnable{
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            // Starting from 0, the counter passes 100, 200 and 300, giving three posts over about
            // 300 ms. Each updater reads progress[0] when it runs, not when it is posted, so it
            // may see a later value.
            while (progress[0] < 300) {
                progress[0] += 100;
                // A new main-looper Handler is created on every pass.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DotsTextUpdater(progress, dotsText));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
    }

    public DotsAnimationLoop(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
