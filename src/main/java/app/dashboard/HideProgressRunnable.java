package app.dashboard;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

/**
 * Hides the activity's progress bar. It does nothing when the fragment is detached or the activity
 * is of another type.
 */
public final class HideProgressRunnable implements Runnable {
	public final DashboardFragment fragment;

	public HideProgressRunnable(DashboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		DashboardFragment fragment = this.fragment;
		try {
			((DashboardMainActivity) fragment.getActivity()).hideProgressBar();
		} catch (Exception ex) {
		}
	}
}
