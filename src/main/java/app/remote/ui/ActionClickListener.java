/*
 * Handles a tap on the remote AC control. It logs a screen view, then acts only when no PIN
 * request is pending: it raises the PIN prompt and checks remote access for the selected key. With
 * access, it refreshes the shared state and either refuses with a trip-on toast or sends the AC
 * command using the current acState. Without access, it shows the remote-access error toast.
 */
package app.remote.ui;

import android.view.View;

import app.dashboard.DashboardFlags;
import app.util2.AppUtils;
import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Cast to DashboardFlags.RemoteControlHost in onClick to reach its flags, so it must be that
     * type at runtime.
     */
    public final BootProgressController.RemoteControlRef state;

    public ActionClickListener(BaseActivity activity, BootProgressController.RemoteControlRef state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        BootProgressController.RemoteControlRef instance = state;
        if (activity != null) {
            AnalyticsTracker.logScreenView(activity, "Remote Operations", "DTCU", activity.getClass().getSimpleName());
        }
        // While a PIN request is already pending, a tap does nothing beyond the analytics log.
        if (!DashboardFlags.pinRequested) {
            timber.log.Timber.d("mPin1");
            BootProgressController.pinHandler.showPin(true);
            Objects.requireNonNull((DashboardFlags.RemoteControlHost) instance);
            timber.log.Timber.d("Click Ac==");
            if (((DashboardFlags.RemoteControlHost) instance).flags.remoteConfig.accessMap.get(DashboardFlags.selectedKey).remoteEnabled) {
                DashboardFlags flags = ((DashboardFlags.RemoteControlHost) instance).flags;
                // Runs before ignitionState and tripState are read, so the trip check sees
                // whatever refreshState leaves in them.
                flags.refreshState();
                DashboardFlags flags2 = ((DashboardFlags.RemoteControlHost) instance).flags;
                // A null ignition state skips the trip check and sends the command at once.
                if (flags2.ignitionState != null) {
                    // The comparisons ignore case, so "ig run" with "on" also blocks the command.
                    if (flags2.ignitionState.equalsIgnoreCase("IG RUN") && ((DashboardFlags.RemoteControlHost) instance).flags.tripState.equalsIgnoreCase("ON")) {
                        BaseActivity activity = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
                        AppUtils.showToast(activity, R.string.error_trip_on_message, activity, 0);
                        return;
                    }
                    Objects.requireNonNull(((DashboardFlags.RemoteControlHost) instance).flags.remoteConfig.accessMap.get(DashboardFlags.selectedKey));
                    DashboardFlags flags3 = ((DashboardFlags.RemoteControlHost) instance).flags;
                    DashboardFlags.sendAcCommand(flags3, flags3.acState);
                    return;
                }
                Objects.requireNonNull(flags2.remoteConfig.accessMap.get(DashboardFlags.selectedKey));
                DashboardFlags flags4 = ((DashboardFlags.RemoteControlHost) instance).flags;
                DashboardFlags.sendAcCommand(flags4, flags4.acState);
                return;
            }
            BaseActivity activity2 = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
            AppUtils.showToast(activity2, R.string.error_message_remote_access, activity2, 1);
        }
    }
}
