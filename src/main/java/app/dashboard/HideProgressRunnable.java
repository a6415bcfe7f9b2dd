/*
 * Deferred task that dismisses the progress indicator on the fragment's host activity. A detached
 * fragment with a null activity, or a non-dashboard host, throws inside the try and is ignored.
 */
package app.dashboard;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class HideProgressRunnable implements Runnable {
	public final DashboardFlags fragment;

	public HideProgressRunnable(DashboardFlags fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		DashboardFlags fragment = this.fragment;
		try {
			((DashboardMainActivity) fragment.getActivity()).dismissProgress();
		} catch (Exception ex) {
		}
	}
}
