/*
 * A beep-blink selection callback that only keeps a reference to the dashboard screen.
 */
package app.dashboard;

import app.dashboard.live.BeepBlinkSelection;

public final class DongleCommandListener implements BeepBlinkSelection.BeepBlinkCallback {
    public final DashboardFlags screen;

    public DongleCommandListener(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }
}
