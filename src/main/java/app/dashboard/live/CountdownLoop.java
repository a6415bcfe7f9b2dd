/*
 * Runs on a worker thread. Once per second it lowers the shared LoadingIndicator.countdownSeconds
 * and posts a StatusCheckUpdater to LoadingIndicator.handler, so the view changes happen on that
 * handler's thread. The six views are only passed through to each updater.
 */
package app.dashboard.live;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CountdownLoop implements Runnable{
    public final RelativeLayout statusLayout;
    public final TextView statusText;
    public final TextView timerText;
    public final ImageView animationIcon;
    public final ImageView hideIcon;
    public final RelativeLayout containerLayout;

    @Override
    public final void run() {
            RelativeLayout statusLayout = this.statusLayout;
            TextView statusText = this.statusText;
            TextView timerText = this.timerText;
            ImageView animationIcon = this.animationIcon;
            ImageView hideIcon = this.hideIcon;
            RelativeLayout containerLayout = this.containerLayout;

            // The counter is lowered before each post. If it starts at 60, the updaters see 59, 58
            // and so on down to -1, and then the test fails. The field is static, so any other
            // write to it also changes how long this runs.
            while (LoadingIndicator.countdownSeconds >= 0) {
                LoadingIndicator.countdownSeconds--;
                LoadingIndicator.handler.post(new StatusCheckUpdater(statusLayout, statusText, timerText, animationIcon, hideIcon, containerLayout));
                try {
                    // Sets the one-second pace. An interrupt is only printed and the loop carries
                    // on.
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
    }

    public CountdownLoop(RelativeLayout statusLayout, TextView statusText, TextView timerText, ImageView animationIcon, ImageView hideIcon, RelativeLayout containerLayout) {
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.timerText = timerText;
        this.animationIcon = animationIcon;
        this.hideIcon = hideIcon;
        this.containerLayout = containerLayout;
    }
}
