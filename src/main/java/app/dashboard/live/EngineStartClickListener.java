/*
 * Handles the confirm tap of the engine picker. It unchecks the engine toggle, sends the engine
 * start/stop command with the inverse of the current running state, and cancels the dialog. When
 * the static value is "00", the command key is the existing engineCommand. Otherwise the key is
 * built from the delay and a mode code found in engineCommand.
 */
package app.dashboard.live;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.dashboard.DashboardFlags;
import app.dashboard.DongleRequestListenerB;

import com.sollavan.connectedcars.HCILConnectedCars.R;

public final class EngineStartClickListener implements View.OnClickListener {
    public final EngineSelection.EngineCallback callback;
    public final Dialog dialog;

    public EngineStartClickListener(EngineSelection.EngineCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String selected = EngineSelection.engineValue;
        // The callback must be a DongleRequestListenerB or this cast throws. Its screen supplies
        // the flags and command methods.
        DashboardFlags dashboardFlags = ((DongleRequestListenerB) this.callback).screen;
        dashboardFlags.engineToggle.setToggled(false);
        // "00" means no delay; otherwise the command key carries the delay and the current mode suffix
        if (selected.equals("00")) {
            // refreshEngineState is called only in this no-delay branch.
            dashboardFlags.sendRemoteCommand(dashboardFlags.getString(R.string.EngineStartStop), !dashboardFlags.engineRunning, dashboardFlags.engineCommand);
            dashboardFlags.refreshEngineState();
        } else {
            // The delay is stored on the screen before the key is built from it, and it stays
            // stored even if nothing is sent.
            dashboardFlags.engineDelay = selected;
            // Codes are checked in the order "04", "05", "03", and the first one found wins. If
            // engineCommand contains none of them, no command is sent, but the dialog still
            // closes.
            if (dashboardFlags.engineCommand.contains("04")) {
                dashboardFlags.sendRemoteCommand(dashboardFlags.getString(R.string.EngineStartStop), !dashboardFlags.engineRunning, AppUtils.appendTwoStrings(AppUtils.newBuilder("engineDelay_"), dashboardFlags.engineDelay, "_04"));
            } else if (dashboardFlags.engineCommand.contains("05")) {
                dashboardFlags.sendRemoteCommand(dashboardFlags.getString(R.string.EngineStartStop), !dashboardFlags.engineRunning, AppUtils.appendTwoStrings(AppUtils.newBuilder("engineDelay_"), dashboardFlags.engineDelay, "_05"));
            } else if (dashboardFlags.engineCommand.contains("03")) {
                dashboardFlags.sendRemoteCommand(dashboardFlags.getString(R.string.EngineStartStop), !dashboardFlags.engineRunning, AppUtils.appendTwoStrings(AppUtils.newBuilder("engineDelay_"), dashboardFlags.engineDelay, "_03"));
            }
        }
        this.dialog.cancel();
    }
}
