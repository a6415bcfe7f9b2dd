/*
 * Handles the logout confirmation. It dismisses the dialog, turns off messaging auto-init and runs
 * TokenRefreshTask on its own thread. It then sends the logout call with the decrypted access key,
 * refresh token and customer id plus the primary customer id. EmergencyContactCallback handles the
 * response.
 */
package app.dashboard;

import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import app.util.GenericDialog;
import app.util.SecureStorage;
import app.util.SessionUtils;

public final class LogoutClickListener implements View.OnClickListener {
    public final DashboardMainActivity activity;
    public final GenericDialog dialog;

    public LogoutClickListener(DashboardMainActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Turns off Firebase Messaging auto-init and stores that setting.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.setAutoInitEnabled(false);
        // Runs on a new thread, separate from the logout request.
        new Thread(TokenRefreshTask.INSTANCE).start();
        // The stored values are decrypted only at call time, just before they are sent.
        activity.apiService
                .logout(SecureStorage.decrypt(activity.baseActivity, SessionUtils.getAccessKeystore(activity.sharedPreferences)),
                        SecureStorage.decrypt(activity.baseActivity, SessionUtils.getRefreshToken(activity.sharedPreferences)),
                        SecureStorage.decrypt(activity.baseActivity, SessionUtils.getCustomerId(activity.sharedPreferences)),
                        activity.primaryCustomerId)
                .enqueue(new EmergencyContactCallback(activity));
        // Cleared right after the request is queued, before any response arrives, so it is cleared
        // even if the logout fails.
        SessionUtils.saveUserDeviceTypeFirebase(activity.sharedPreferences, "");
    }
}
