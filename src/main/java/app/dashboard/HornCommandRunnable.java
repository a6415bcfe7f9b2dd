/*
 * Sends the horn command only if the host's horn flag is still set when the task runs; send
 * failures are ignored.
 */
package app.dashboard;

public final class HornCommandRunnable implements Runnable {
	public final DashboardFlags host;

	public HornCommandRunnable(DashboardFlags host) {
		this.host = host;
	}

	@Override
	public final void run() {
		DashboardFlags host = this.host;
		if (host.hornOn) {
			try {
				host.sendCommand("horn");
			} catch (Exception ex) {
			}
		}
	}
}
