/*
 * Opens the alerts screen from the dashboard and passes the activity's login data along. It then
 * detaches the shared Firestore map listener if one is registered.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import app.bundles.FirestoreListeners;

public final class AlertsClickListener implements View.OnClickListener {
	public final DashboardMainActivity activity;

	public AlertsClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DashboardMainActivity activity = this.activity;
		Intent intent = new Intent(activity, AlertNotificationActivity.class);
		intent.putExtra("login_data", activity.loginData);
		activity.startActivity(intent);
		// Clearing the static field after remove() means a later click skips the removal instead
		// of removing the same registration twice.
		com.google.firebase.firestore.ListenerRegistration registration = FirestoreListeners.mapCallback;
		if (registration != null) {
			registration.remove();
			FirestoreListeners.mapCallback = null;
		}
	}
}
