/*
 * The lightsOn flag is read when the task runs, so a flag cleared before then sends nothing;
 * exceptions from sending are dropped.
 */
package app.dashboard;

public final class LightsCommandRunnable implements Runnable {
	public final DashboardFlags host;

	public LightsCommandRunnable(DashboardFlags host) {
		this.host = host;
	}

	@Override
	public final void run() {
		DashboardFlags host = this.host;
		if (host.lightsOn) {
			try {
				host.sendCommand("lights");
			} catch (Exception ex) {
			}
		}
	}
}
