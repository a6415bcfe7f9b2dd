/*
 * Runs on LoadingIndicator.handler's thread once per countdown step and maps the shared
 * countdownSeconds to a status label. The count is split into roughly five-second windows that
 * cycle through headlights, fog lights, doors and windows three times. Below 2 it ends the check.
 * It stops and hides the animation icon, hides the hide icon's parent and re-enables input on the
 * container and the activity root. It also clears DashboardFlags.statusCheckRunning and hides the
 * status.
 */
package app.dashboard.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;
import app.dashboard.DashboardFlags;
import app.util.SessionUtils;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class StatusCheckUpdater implements Runnable{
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

            // Bounds are exclusive, so headlights show for 56–59, 36–40 and 16–20. For example, a
            // count of 37 shows "CHECKING HEADLIGHTS".
            if (LoadingIndicator.countdownSeconds < 60 && LoadingIndicator.countdownSeconds > 55 || LoadingIndicator.countdownSeconds < 41 && LoadingIndicator.countdownSeconds > 35 || LoadingIndicator.countdownSeconds < 21 && LoadingIndicator.countdownSeconds > 15) {
                LoadingIndicator.showStatus("CHECKING HEADLIGHTS", true, statusLayout, statusText, timerText);
            }

            // Fog lights cover 51–55, 31–35 and 11–15; a count of 33 shows "CHECKING FOGLIGHTS".
            if (LoadingIndicator.countdownSeconds < 56 && LoadingIndicator.countdownSeconds > 50 || LoadingIndicator.countdownSeconds < 36 && LoadingIndicator.countdownSeconds > 30 || LoadingIndicator.countdownSeconds < 16 && LoadingIndicator.countdownSeconds > 10) {
                LoadingIndicator.showStatus("CHECKING FOGLIGHTS", true, statusLayout, statusText, timerText);
            }

            // Doors cover 46–50, 26–30 and 6–10.
            if (LoadingIndicator.countdownSeconds < 51 && LoadingIndicator.countdownSeconds > 45 || LoadingIndicator.countdownSeconds < 31 && LoadingIndicator.countdownSeconds > 25 || LoadingIndicator.countdownSeconds < 11 && LoadingIndicator.countdownSeconds > 5) {
                LoadingIndicator.showStatus("CHECKING DOORS", true, statusLayout, statusText, timerText);
            }

            // Windows cover 41–45, 21–25 and 3–5. The four groups never overlap, so at most one
            // label is set per run. Counts of 60 and above, and exactly 2, set no label.
            if (LoadingIndicator.countdownSeconds < 46 && LoadingIndicator.countdownSeconds > 40 || LoadingIndicator.countdownSeconds < 26 && LoadingIndicator.countdownSeconds > 20 || LoadingIndicator.countdownSeconds < 6 && LoadingIndicator.countdownSeconds > 2) {
                LoadingIndicator.showStatus("CHECKING WINDOWS", true, statusLayout, statusText, timerText);
            }

            // CountdownLoop's final posts carry 1, 0 and -1, so this block runs up to three times
            // and each run sets the same end state again.
            if (LoadingIndicator.countdownSeconds < 2) {
                animationIcon.clearAnimation();
                ((View) hideIcon.getParent()).setVisibility(View.GONE);
                animationIcon.setVisibility(View.GONE);
                SessionUtils.setViewTreeEnabled(containerLayout, true);
                // The static root view of DashboardMainActivity is re-enabled together with the
                // container, so the whole screen takes input again.
                SessionUtils.setViewTreeEnabled(DashboardMainActivity.rootView, true);
                DashboardFlags.statusCheckRunning = false;
                LoadingIndicator.showStatus("", false, statusLayout, statusText, timerText);
            }

            // Logs the count seen by this run, which may already be lower than the value when this
            // was posted.
            timber.log.Timber.d(AppUtils.newBuilder("PStatus value==").append(LoadingIndicator.countdownSeconds).toString());
    }

    public StatusCheckUpdater(RelativeLayout statusLayout, TextView statusText, TextView timerText, ImageView animationIcon, ImageView hideIcon, RelativeLayout containerLayout) {
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.timerText = timerText;
        this.animationIcon = animationIcon;
        this.hideIcon = hideIcon;
        this.containerLayout = containerLayout;
    }
}
