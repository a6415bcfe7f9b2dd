/*
 * Handles the confirm tap of the beep/blink picker. It reads the option at the static picker's
 * current value. For "Beep Only", "Blink Only" or "Blink & Beep", it either reports that the
 * matching command is already active, or hides the find-car button, shows the "FINDING CAR"
 * progress and sends the command. The dialog is cancelled in every case, including when the option
 * matches none of the three.
 */
package app.dashboard.live;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.dashboard.DashboardFlags;
import app.dashboard.DongleCommandListener;
import app.ui.StatusViews;

public final class BeepBlinkClickListener implements View.OnClickListener {
    public final String[] options;
    public final BeepBlinkSelection.BeepBlinkCallback callback;
    public final Dialog dialog;

    public BeepBlinkClickListener(String[] options, BeepBlinkSelection.BeepBlinkCallback callback, Dialog dialog) {
        this.options = options;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // selectedMode is only logged here; the option acted on comes from the picker value
        // instead.
        timber.log.Timber.i(AppUtils.newBuilder("Beep Doneoption1---").append(BeepBlinkSelection.selectedMode).toString());
        // The picker value is used directly as an index into options, so it must lie within the
        // array or the lookup throws.
        timber.log.Timber.i("Beep Doneoption2---" + this.options[BeepBlinkSelection.picker.getValue()]);
        // The callback must be a DongleCommandListener or this cast throws ClassCastException. Its
        // screen holds the flags, views and command methods used below.
        final DashboardFlags dashboardFlags = ((DongleCommandListener) this.callback).screen;
        String selectedOption = this.options[BeepBlinkSelection.picker.getValue()];
        // Comparisons ignore case. The three options differ, so at most one of these independent
        // ifs matches.
        if (selectedOption.equalsIgnoreCase("Beep Only")) {
            if (dashboardFlags.hornActive) {
                dashboardFlags.onCommandActive("horn");
            } else {
                // The find-car button stays hidden while the command is in
                // progress.
                dashboardFlags.findCarButton.setVisibility(View.GONE);
                StatusViews.showProgress("FINDING CAR", true, dashboardFlags.progressLayout, dashboardFlags.progressTitle, dashboardFlags.progressDots, dashboardFlags.remoteLayout, dashboardFlags.findCarLayout, dashboardFlags.engineLayout, dashboardFlags.climateLayout);
                dashboardFlags.sendFindCarCommand("beep");
            }
        }
        if (selectedOption.equalsIgnoreCase("Blink Only")) {
            if (dashboardFlags.lightsActive) {
                dashboardFlags.onCommandActive("lights");
            } else {
                dashboardFlags.findCarButton.setVisibility(View.GONE);
                StatusViews.showProgress("FINDING CAR", true, dashboardFlags.progressLayout, dashboardFlags.progressTitle, dashboardFlags.progressDots, dashboardFlags.remoteLayout, dashboardFlags.findCarLayout, dashboardFlags.engineLayout, dashboardFlags.climateLayout);
                dashboardFlags.sendFindCarCommand("blink");
            }
        }
        // Both the active check and the sent command use the key "horn-lights".
        if (selectedOption.equalsIgnoreCase("Blink & Beep")) {
            if (dashboardFlags.hornLightsActive) {
                dashboardFlags.onCommandActive("horn-lights");
            } else {
                dashboardFlags.findCarButton.setVisibility(View.GONE);
                StatusViews.showProgress("FINDING CAR", true, dashboardFlags.progressLayout, dashboardFlags.progressTitle, dashboardFlags.progressDots, dashboardFlags.remoteLayout, dashboardFlags.findCarLayout, dashboardFlags.engineLayout, dashboardFlags.climateLayout);
                dashboardFlags.sendFindCarCommand("horn-lights");
            }
        }
        this.dialog.cancel();
    }
}
