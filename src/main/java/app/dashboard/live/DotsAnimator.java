/*
 * Sets the dots text from the shared elapsed counter: one dot below 2000, two from 2000 up to
 * 3999, three from 4000. For example, 2200 shows two dots. The counter is read when this runs on
 * the main thread, not when it was posted.
 */
package app.dashboard.live;

import android.widget.TextView;

public final class DotsAnimator implements Runnable {
    public final int[] elapsed;
    public final TextView dotsView;

    public DotsAnimator(int[] elapsed, TextView dotsView) {
        this.elapsed = elapsed;
        this.dotsView = dotsView;
    }

    @Override
    public final void run() {
        int[] elapsed = this.elapsed;
        TextView dotsView = this.dotsView;
        if (elapsed[0] < 2000) {
            dotsView.setText("  .");
        } else if (elapsed[0] >= 2000 && elapsed[0] < 4000) {
            dotsView.setText("  ..");
        } else if (elapsed[0] >= 4000) {
            dotsView.setText("  ...");
        }
    }
}
