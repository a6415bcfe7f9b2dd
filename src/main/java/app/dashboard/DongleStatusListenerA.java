/*
 * An AC settings callback that stores the chosen AC and defroster modes on the screen, then calls
 * applyAcSettings.
 */
package app.dashboard;

public final class DongleStatusListenerA implements app.dashboard.live.AcSettingsDialog.AcSettingsCallback {
    public final DashboardFlags screen;

    public DongleStatusListenerA(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }

    @Override
    public final void onSelected(String acMode, String defrosterMode) {
        this.screen.acMode = acMode;
        this.screen.defrosterMode = defrosterMode;
        this.screen.applyAcSettings();
    }
}
