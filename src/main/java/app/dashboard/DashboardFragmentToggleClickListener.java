/*
 * Closes the dashboard drawer and then sets the shared progress overlay from the dashboard
 * fragment's state. The overlay is shown for a DTCU vehicle when the fragment is visible and
 * welcome was not skipped, and hidden when the fragment is absent or not visible.
 */
package app.dashboard;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.remote.ui.MpinManager;
import app.util.SessionUtils;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class DashboardFragmentToggleClickListener implements View.OnClickListener {
	public final DashboardMainActivity activity;

	public DashboardFragmentToggleClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DashboardMainActivity activity = this.activity;
		// The field is refreshed on every click, so the activity holds the current manager
		// afterwards.
		activity.fragmentManager = activity.getSupportFragmentManager();
		Fragment fragment = (DashboardFlags) activity.fragmentManager.findFragmentByTag("NewDashboardFragment");
		activity.drawerLayout.closeDrawer(Gravity.START);
		if (fragment != null && fragment.isVisible()) {
			if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
				// Failures such as an out-of-range selected index or a null overlay are swallowed
				// and leave the overlay as it was.
				try {
					if (activity.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).deviceType.equals("DTCU")) {
						MpinManager.progressOverlay.setVisibility(View.VISIBLE);
					}
				} catch (Exception ex) {
				}
			}
		} else {
			try {
				MpinManager.progressOverlay.setVisibility(View.GONE);
			} catch (Exception ex) {
			}
		}
	}
}
