/*
 * Click handler that dismisses the generic dialog passed at construction. It reads the dashboard's
 * current activity but acts only on the dialog.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import app.util.GenericDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
	public final GenericDialog dialog;

	public DialogDismissClickListener(GenericDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = this.dialog;
		Activity activity = DashboardMainActivity.currentActivity;
		dialog.dismiss();
	}
}
