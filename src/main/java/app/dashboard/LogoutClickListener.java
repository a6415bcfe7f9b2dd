package app.dashboard;

import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import app.util.GenericDialog;
import app.util.SecureStorage;
import app.util.SessionUtils;

/**
 * Confirms logout. It turns off FCM auto-init, starts the background logout task and calls the
 * logout API.
 */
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
        FirebaseMessaging messaging = FirebaseMessaging.a();
        FirebaseMessaging.a autoInit = messaging.d;
        // The preference is written and the in-memory flag set inside the same lock, so other
        // auto-init readers see one consistent state.
        synchronized (autoInit) {
            autoInit.a();
            b.f.c.s.b_2 handler = autoInit.c;
            if (handler != null) {
                // The auto-init event handler is unregistered so that a later event cannot
                // re-enable FCM.
                autoInit.a.c(b.f.c.a.class, handler);
                autoInit.c = null;
            }
            b.f.c.c firebaseApp = messaging.b_5;
            firebaseApp.a();
            SharedPreferences.Editor editor = firebaseApp.a.getSharedPreferences("com.google.firebase.messaging", 0).edit();
            editor.putBoolean("auto_init", false);
            editor.apply();
            autoInit.d = Boolean.FALSE;
        }
        new Thread(LogoutTask.INSTANCE).start();
        activity.apiService
                .logout(SecureStorage.decrypt(activity.baseActivity, SessionUtils.getAccessKeystore(activity.preferences)),
                        SecureStorage.decrypt(activity.baseActivity, SessionUtils.getRefreshToken(activity.preferences)),
                        activity.deviceToken, activity.loginData.vehicleList.get(0).vehicleId)
                .I(new EmergencyContactCallback(activity));
        // Runs as soon as the request is queued, whatever the response turns out to be.
        SessionUtils.saveUserDeviceTypeFirebase(activity.preferences, "");
    }
}
