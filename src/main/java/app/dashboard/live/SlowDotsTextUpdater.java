/*
 * Sets the text view to one dot below 2000, two dots from 2000 to 3999 and three dots from 4000
 * up. The three branches cover every value, so each run sets some text. The counter is read when
 * this runs, not when it was posted.
 */
package app.dashboard.live;

import android.widget.TextView;

public final class SlowDotsTextUpdater implements Runnable{
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            if (progress[0] < 2000) {
                dotsText.setText("  .");
            } else if (progress[0] >= 2000 && progress[0] < 4000) {
                dotsText.setText("  ..");
            } else if (progress[0] >= 4000) {
                dotsText.setText("  ...");
            }
    }

    public SlowDotsTextUpdater(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
