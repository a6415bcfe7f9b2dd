/*
 * A countdown that blinks the three lock views on the shared DashboardFlags screen. When it
 * finishes, it hides them and clears the blinking and horn-lights flags. It then uses the stored
 * engine-timeout timestamp to choose between the remote-result view and the no-remote state.
 */
package app.dashboard;

import android.os.CountDownTimer;
import android.view.View;

import app.util.SessionUtils;

public class BlinkTimer extends CountDownTimer {
    /**
     * Counts ticks and is reset to 0 in onFinish, so the instance starts over if it is started
     * again.
     */
    public int blinkCount = 0;
    public final DashboardFlags screen;

    public BlinkTimer(DashboardFlags dashboardFlags, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = dashboardFlags;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.blinkCount++;
        // Odd ticks hide the views and even ticks show them: tick 1 hides, tick 2 shows, tick 3
        // hides.
        if (this.blinkCount % 2 == 0) {
            this.screen.lockView1.setVisibility(View.VISIBLE);
            this.screen.lockView2.setVisibility(View.VISIBLE);
            this.screen.lockView3.setVisibility(View.VISIBLE);
            return;
        }
        this.screen.lockView1.setVisibility(View.GONE);
        this.screen.lockView2.setVisibility(View.GONE);
        this.screen.lockView3.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        this.screen.lockView1.setVisibility(View.GONE);
        this.screen.lockView2.setVisibility(View.GONE);
        this.screen.lockView3.setVisibility(View.GONE);
        this.screen.blinking = false;
        this.screen.hornLightsActive = false;
        this.blinkCount = 0;
        this.screen.setLockState(false, "");
        timber.log.Timber.d("displayLockView stopBlinkingAfterThirtySeconds");
        // An empty stored value means no engine timeout is being shown, so the plain no-remote
        // state is used.
        if (SessionUtils.getEngineTimeOutDisplayTimestamp().equals("")) {
            timber.log.Timber.d("layout_remote_execute visibility10==");
            this.screen.showNoRemoteState();
        } else {
            // The stored value is split on "-", and the second piece is compared with the selected
            // vehicle's VIN. For example, "x-ABC" matches when that VIN is "ABC".
            String[] engineTimeoutTimestamp = SessionUtils.getEngineTimeOutDisplayTimestamp().split("-");
            if (engineTimeoutTimestamp[1].equals(this.screen.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).vinNumber)) {
                this.screen.remoteExecuteView.setVisibility(View.INVISIBLE);
                this.screen.remoteResultView.setVisibility(View.VISIBLE);
            } else {
                this.screen.showNoRemoteState();
            }
        }
        try {
            // Any exception here is swallowed, so the finish steps above still take effect.
            DashboardFlags.setLockVisibility(this.screen, false);
        } catch (Exception ignore) {
        }
    }
}
