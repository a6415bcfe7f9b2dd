package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Background loop that drives the dot animation through a shared counter.
 */
public final class DotsProgressRunnable implements Runnable {
    public final int[] elapsed;
    public final TextView dotsView;

    public DotsProgressRunnable(int[] iArr, TextView textView) {
        this.elapsed = iArr;
        this.dotsView = textView;
    }

    @Override
    public final void run() {
        int[] iArr = this.elapsed;
        TextView textView = this.dotsView;
        // Advance the elapsed counter and post each dot update to the main thread
        while (iArr[0] < 6000) {
            iArr[0] = iArr[0] + 200;
            new Handler(Looper.getMainLooper()).post(new DotsAnimator(iArr, textView));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt does not stop the loop. It only skips that sleep.
                e.printStackTrace();
            }
        }
    }
}
