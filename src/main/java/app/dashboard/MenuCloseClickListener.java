/*
 * Opens the navigation drawer from the start edge and moves the shared progress overlay out of the
 * way by disabling its views and hiding it.
 */
package app.dashboard;

import android.view.Gravity;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import app.remote.ui.MpinManager;
import app.util.SessionUtils;

public final class MenuCloseClickListener implements View.OnClickListener {
	public final DashboardMainActivity activity;

	public MenuCloseClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			timber.log.Timber.d("Open===4");
			// This inner try lets the drawer still open when disabling the overlay fails; the
			// outer try covers a null drawer or overlay.
			try {
				SessionUtils.setViewTreeEnabled(MpinManager.progressOverlay, false);
			} catch (Exception ex) {
			}
			activity.drawerLayout.openDrawer(Gravity.START);
			MpinManager.progressOverlay.setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}
}
