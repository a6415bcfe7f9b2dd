package app.dashboard;

import android.content.Intent;

import androidx.core.view.GravityCompat;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.bundles.FirestoreListeners;
import app.remote.ui.MpinManager;
import app.util.AnalyticsTracker;
import app.util.SecureStorage;
import app.util.SessionUtils;

/**
 * Handles the logout response. On code 200 it clears the stored session and sends the user back to
 * the login screen.
 */
public class EmergencyContactCallback implements j0.f<BaseResponse<EmergencyContactResponsepojo>> {
    public final DashboardMainActivity activity;
    public EmergencyContactCallback(DashboardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(j0.d<BaseResponse<EmergencyContactResponsepojo>> call, j0.d0_2<BaseResponse<EmergencyContactResponsepojo>> response) {
        try {
            // Three separate checks must all pass: HTTP success, status true, and code 200.
            // Otherwise the server message is shown, or the error handler runs.
            if (response.c()) {
                if (response.b.getStatus().getStatus()) {
                    if (response.b.getStatus().getCode() == 200) {
                        SessionUtils.saveLoginState(activity.preferences, false);
                        // The tokens are overwritten with an encrypted empty string rather than
                        // removed. Readers must treat the decrypted empty value as logged out.
                        SessionUtils.saveRefreshToken(activity.preferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.saveCustomerId(activity.preferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.saveAccessKeystore(activity.preferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.clearRemarks();
                        SessionUtils.saveMpinSession("");
                        // Cancel the MPIN countdown so it cannot fire after logout.
                        if (MpinManager.countDownTimer != null)
                            MpinManager.countDownTimer.cancel();
                        AnalyticsTracker.logScreenView(activity, "Logout",
                                activity.getUserDeviceType(),
                                EmergencyContactCallback.this.getClass().getSimpleName());
                        Intent intentLogin = new Intent(activity, LoginAsDiferUserActivity.class);
                        intentLogin.putExtra("userName", activity.firstName+" "+activity.lastName);
                        activity.startActivity(intentLogin);
                        // The Firestore listener is removed and the field set to null, so the next
                        // login can register a fresh one.
                        if (FirestoreListeners.mapCallback != null) {
                            if (FirestoreListeners.mapCallback != null) {
                                FirestoreListeners.mapCallback.remove();

                            }
                            FirestoreListeners.mapCallback = null;

                        }
                        // The drawer is closed before finish() so it does not animate over the
                        // login screen.
                        if (activity.drawerLayout.o(GravityCompat.START)) {
                            activity.drawerLayout.c(GravityCompat.START);
                        }
                        activity.finish();
                    } else
                        activity.showToast(response.b.getStatus().getMessage());
                } else
                    activity.showToast(response.b.getStatus().getMessage());
            } else {
                SessionUtils.handleErrorResponse(activity.baseActivity, activity.preferences, response);
            }
        } catch (Exception e) {
            activity.showToast(activity.baseActivity.getResources().getString(R.string.erro_message));
        }
    }

    @Override
    public void onFailure(j0.d<BaseResponse<EmergencyContactResponsepojo>> call, Throwable t) {
        activity.showToast(activity.getString(R.string.erro_message));
    }
}
