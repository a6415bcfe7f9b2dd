/*
 * When the countdown ends, it hides the Find Car status view, switches the host's find-car toggle
 * off and cancels the dialog. Ticks do nothing, so only the total duration matters.
 */
package app.dashboard.live;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import app.dashboard.DashboardStateHolder;

public class DialogCountdownTimer extends CountDownTimer {
    public final FindCarViews.FindCarCallback callback;
    public final Dialog dialog;

    public DialogCountdownTimer(long millisInFuture, long countDownInterval, FindCarViews.FindCarCallback callback, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing on tick
    }

    @Override
    public void onFinish() {

        // The shared FindCarViews animation is attached just before the view is set to GONE.
        FindCarViews.statusView.setAnimation(FindCarViews.animation);

        FindCarViews.statusView.setVisibility(View.GONE);
        // The callback passed in must be a DashboardStateHolder; otherwise this cast throws
        // ClassCastException when the timer finishes.
        DashboardStateHolder stateHolder = (DashboardStateHolder) callback;
        stateHolder.host
                .findCarToggle
                .onToggle(false);
        dialog.cancel();
    }
}
