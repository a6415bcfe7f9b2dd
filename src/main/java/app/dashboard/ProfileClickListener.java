/*
 * Opens the profile screen with the customer id and the activity's vehicle type. It then detaches
 * the shared Firestore map listener and closes the drawer if it is open.
 */
package app.dashboard;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import app.bundles.FirestoreListeners;

public final class ProfileClickListener implements View.OnClickListener {
	public final DashboardMainActivity activity;

	public ProfileClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DashboardMainActivity activity = this.activity;
		Intent intent = new Intent(activity, UserProfileActivity.class);
		intent.putExtra("customerId", activity.customerId);
		intent.putExtra("vehicleType", activity.getVehicleType());
		activity.startActivity(intent);
		// Nulling the static after remove() keeps any later click from removing the same
		// registration again.
		com.google.firebase.firestore.ListenerRegistration registration = FirestoreListeners.mapCallback;
		if (registration != null) {
			registration.remove();
			FirestoreListeners.mapCallback = null;
		}
		// The drawer is closed only when the check finds it open at the start edge.
		if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
			activity.drawerLayout.closeDrawer(Gravity.START);
		}
	}
}
