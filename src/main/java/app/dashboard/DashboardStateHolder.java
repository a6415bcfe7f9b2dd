/*
 * Keeps a reference to a dashboard host while serving as the find-car callback.
 */
package app.dashboard;

import app.dashboard.live.FindCarViews;

public final class DashboardStateHolder implements FindCarViews.FindCarCallback {
	public final DashboardFlags host;

	public DashboardStateHolder(DashboardFlags host) {
		this.host = host;
	}
}
