/*
 * Advances the hold-to-boot progress bar by one tick and, if the hold is still on at the sixteenth
 * tick, ends it and issues the remote boot command. It reads and writes static
 * BootProgressController fields that BootTouchListener fills on touch-down: the progress bar,
 * progress value, tick count and holding flag. The command path checks remote access for the
 * selected key, refreshes state and refuses with a toast when ignition is IG RUN and the trip is
 * ON.
 */
package app.remote.ui;

import android.widget.ImageView;

import app.dashboard.DashboardFlags;
import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public final class BootProgressRunnable implements Runnable {
    public final BootProgressController.RemoteControlRef state;

    public BootProgressRunnable(BootProgressController.RemoteControlRef state) {
        this.state = state;
    }

    @Override
    public final void run() {
        BootProgressController.RemoteControlRef instance = state;
        BootProgressController.progressBar.setProgress(BootProgressController.progress);
        // Pre-increment: the count rises before the check below, so the first run logs 1 and the
        // sixteenth run makes it 16.
        timber.log.Timber.d("print progress======bootRun=%s", (++BootProgressController.tickCount));
        // Exact equality means the block runs only on the call that makes the count 16, and only
        // while holding is still true.
        if (BootProgressController.tickCount == 16 && BootProgressController.holding) {
            timber.log.Timber.d(AppUtils.newBuilder("print progress=======").append(BootProgressController.progress).append("i==").append(BootProgressController.tickCount).toString());
            BootProgressController.stopProgress();
            // Unlike the click listeners, a pending PIN request here only suppresses the prompt;
            // the boot command path below still runs.
            if (!DashboardFlags.pinRequested) {
                timber.log.Timber.d("mPin6");
                BootProgressController.pinHandler.showPin(true);
            }
            ImageView icon = BootProgressController.bootIcon;
            if (((DashboardFlags.RemoteControlHost) instance).flags.remoteConfig.accessMap.get(DashboardFlags.selectedKey).remoteEnabled) {
                DashboardFlags flags = ((DashboardFlags.RemoteControlHost) instance).flags;
                flags.refreshState();
                DashboardFlags flags2 = ((DashboardFlags.RemoteControlHost) instance).flags;
                if (flags2.ignitionState != null) {
                    if (flags2.ignitionState.equalsIgnoreCase("IG RUN") && ((DashboardFlags.RemoteControlHost) instance).flags.tripState.equalsIgnoreCase("ON")) {
                        BaseActivity activity = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
                        AppUtils.showToast(activity, R.string.error_trip_on_message, activity, 0);
                        return;
                    } else {
                        DashboardFlags.sendBootCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                        return;
                    }
                }
                DashboardFlags.sendBootCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                return;
            }
            BaseActivity activity2 = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
            AppUtils.showToast(activity2, R.string.error_message_remote_access, activity2, 1);
        }
    }
}
