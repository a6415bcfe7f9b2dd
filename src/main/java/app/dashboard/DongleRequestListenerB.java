/*
 * An engine selection callback that only keeps a reference to the dashboard screen.
 */
package app.dashboard;

import app.dashboard.live.EngineSelection;

public final class DongleRequestListenerB implements EngineSelection.EngineCallback {
    public final DashboardFlags screen;

    public DongleRequestListenerB(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }
}
