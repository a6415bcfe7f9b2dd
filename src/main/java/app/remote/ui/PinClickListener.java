/*
 * Handles a tap on the remote PIN control. Like the AC and door listeners, it logs a screen view,
 * does nothing while a PIN request is pending, and otherwise raises the PIN prompt before checking
 * remote access for the selected key. With access, it refreshes state and either shows the trip-on
 * toast or sends the PIN command. Without access, it shows the remote-access error toast.
 */
package app.remote.ui;

import android.view.View;

import app.dashboard.DashboardFlags;
import app.util2.AppUtils;
import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public final class PinClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Must be a DashboardFlags.RemoteControlHost at runtime, since onClick casts it to reach its
     * flags.
     */
    public final BootProgressController.RemoteControlRef state;

    public PinClickListener(BaseActivity activity, BootProgressController.RemoteControlRef state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        BootProgressController.RemoteControlRef instance = state;
        if (activity != null) {
            AnalyticsTracker.logScreenView(activity, "Remote Operations", "DTCU", activity.getClass().getSimpleName());
        }
        if (!DashboardFlags.pinRequested) {
            timber.log.Timber.d("mPin3");
            BootProgressController.pinHandler.showPin(true);
            if (((DashboardFlags.RemoteControlHost) instance).flags.remoteConfig.accessMap.get(DashboardFlags.selectedKey).remoteEnabled) {
                DashboardFlags flags = ((DashboardFlags.RemoteControlHost) instance).flags;
                // Called before the ignition and trip fields are read, so the check uses what the
                // refresh leaves there.
                flags.refreshState();
                DashboardFlags flags2 = ((DashboardFlags.RemoteControlHost) instance).flags;
                // With no ignition state, the trip check is skipped and the PIN command goes out.
                if (flags2.ignitionState != null) {
                    if (flags2.ignitionState.equalsIgnoreCase("IG RUN") && ((DashboardFlags.RemoteControlHost) instance).flags.tripState.equalsIgnoreCase("ON")) {
                        BaseActivity activity = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
                        AppUtils.showToast(activity, R.string.error_trip_on_message, activity, 0);
                        return;
                    }
                    DashboardFlags.sendPinCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                    return;
                }
                DashboardFlags.sendPinCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                return;
            }
            BaseActivity activity2 = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
            AppUtils.showToast(activity2, R.string.error_message_remote_access, activity2, 1);
        }
    }
}
