/*
 * Handles a tap on the remote door control. It logs a screen view and the tap, then acts only when
 * no PIN request is pending: it raises the PIN prompt and checks remote access for the selected
 * key. With access, it refreshes the shared state and either refuses with a trip-on toast when
 * ignition is IG RUN and the trip is ON, or sends the door command. Without access, it shows the
 * remote-access error toast.
 */
package app.remote.ui;

import android.view.View;

import app.dashboard.DashboardFlags;
import app.util2.AppUtils;
import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public final class DoorClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Cast to DashboardFlags.RemoteControlHost in onClick to reach its flags.
     */
    public final BootProgressController.RemoteControlRef state;

    public DoorClickListener(BaseActivity activity, BootProgressController.RemoteControlRef state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        BootProgressController.RemoteControlRef instance = state;
        if (activity != null) {
            AnalyticsTracker.logScreenView(activity, "Remote Operations", "DTCU", activity.getClass().getSimpleName());
        }
        timber.log.Timber.d("Door Click==");
        // A pending PIN request turns the tap into a no-op after the logging above.
        if (!DashboardFlags.pinRequested) {
            timber.log.Timber.d("mPin2");
            BootProgressController.pinHandler.showPin(true);
            if (((DashboardFlags.RemoteControlHost) instance).flags.remoteConfig.accessMap.get(DashboardFlags.selectedKey).remoteEnabled) {
                DashboardFlags flags = ((DashboardFlags.RemoteControlHost) instance).flags;
                // Refresh comes first so the ignition and trip checks below read what refreshState
                // sets.
                flags.refreshState();
                DashboardFlags flags2 = ((DashboardFlags.RemoteControlHost) instance).flags;
                // A null ignition state skips the trip check, and the door command is sent
                // directly.
                if (flags2.ignitionState != null) {
                    if (flags2.ignitionState.equalsIgnoreCase("IG RUN") && ((DashboardFlags.RemoteControlHost) instance).flags.tripState.equalsIgnoreCase("ON")) {
                        BaseActivity activity = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
                        AppUtils.showToast(activity, R.string.error_trip_on_message, activity, 0);
                        return;
                    } else {
                        DashboardFlags.sendDoorCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                        return;
                    }
                }
                DashboardFlags.sendDoorCommand(((DashboardFlags.RemoteControlHost) instance).flags);
                return;
            }
            BaseActivity activity2 = ((DashboardFlags.RemoteControlHost) instance).flags.baseActivity;
            AppUtils.showToast(activity2, R.string.error_message_remote_access, activity2, 1);
        }
    }
}
