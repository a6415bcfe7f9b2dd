package app.dashboard.live;

import android.widget.TextView;

/**
 * Sets the dot text from the shared elapsed counter: one dot below 2000, two below 4000, otherwise
 * three.
 */
public final class DotsAnimator implements Runnable {
    public final int[] elapsed;
    public final TextView dotsView;

    public DotsAnimator(int[] iArr, TextView textView) {
        this.elapsed = iArr;
        this.dotsView = textView;
    }

    @Override
    public final void run() {
        int[] iArr = this.elapsed;
        TextView textView = this.dotsView;
        // The counter is read on the main thread while another thread changes it, so the value may
        // have moved on since this was posted.
        if (iArr[0] < 2000) {
            textView.setText("  .");
        } else if (iArr[0] >= 2000 && iArr[0] < 4000) {
            textView.setText("  ..");
        } else if (iArr[0] >= 4000) {
            textView.setText("  ...");
        }
    }
}
