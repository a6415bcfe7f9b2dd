/*
 * Dialog button handler that closes the dashboard activity with finish(). The dialog and the which
 * value are ignored, so every button wired to it behaves the same.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
	public final DashboardMainActivity activity;

	public FinishActivityClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
