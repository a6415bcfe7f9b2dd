package app.dashboard;

import app.dashboard.live.FindCarViews;

/**
 * Holds the fragment for the find-car callback. It adds no methods of its own.
 */
public final class DashboardStateHolder implements FindCarViews.FindCarCallback {
	public final DashboardFragment host;

	public DashboardStateHolder(DashboardFragment host) {
		this.host = host;
	}
}
