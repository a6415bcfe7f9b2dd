/*
 * Shared task that deletes the Firebase instance ID of the default app. deleteInstanceId blocks on
 * network, so the task must run off the main thread, and an IOException is only printed.
 */
package app.dashboard;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import java.io.IOException;

public final class TokenRefreshTask implements Runnable {
	public static final TokenRefreshTask INSTANCE = new TokenRefreshTask();

	@Override
	public final void run() {
		Activity activity = DashboardMainActivity.currentActivity;
		try {
			FirebaseInstanceId.getInstance(com.google.firebase.FirebaseApp.getInstance()).deleteInstanceId();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
