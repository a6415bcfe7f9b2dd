/*
 * Sets the text view to one, two or three dots, depending on the shared counter when this runs on
 * the main thread.
 */
package app.dashboard.live;

import android.widget.TextView;

public final class DotsTextUpdater implements Runnable{
    public final int[] progress;
    public final TextView dotsText;

    @Override
    public final void run() {
            int[] progress = this.progress;
            TextView dotsText = this.dotsText;
            // Values from 100 to 199 match no branch and leave the text unchanged. With
            // DotsAnimationLoop's values 100, 200 and 300, the first post changes nothing and the
            // other two set three dots.
            if (progress[0] < 50) {
                dotsText.setText("  .");
            } else if (progress[0] >= 50 && progress[0] < 100) {
                dotsText.setText("  ..");
            } else if (progress[0] >= 200) {
                dotsText.setText("  ...");
            }
    }

    public DotsTextUpdater(int[] progress, TextView dotsText) {
        this.progress = progress;
        this.dotsText = dotsText;
    }
}
