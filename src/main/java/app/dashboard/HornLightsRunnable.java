/*
 * Sends the "horn-lights" remote command only while the screen's hornLightsActive flag is set,
 * which BlinkTimer clears when it finishes. Any exception from the command is swallowed.
 */
package app.dashboard;

public final class HornLightsRunnable implements Runnable {
    public final DashboardFlags screen;

    public HornLightsRunnable(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }

    @Override
    public final void run() {
        DashboardFlags dashboardFlags = this.screen;
        if (dashboardFlags.hornLightsActive) {
            try {
                dashboardFlags.executeRemote("horn-lights");
            } catch (Exception e) {
            }
        }
    }
}
