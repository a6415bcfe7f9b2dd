/*
 * A Retrofit callback for the logout request sent by LogoutClickListener. When the HTTP call
 * succeeds, the status flag is true and the code is 200, it resets the stored session, cancels the
 * MPIN countdown and logs a "Logout" screen view. It then opens LoginAsDiferUserActivity, detaches
 * the Firestore map listener, closes the drawer and finishes the activity. Any other result shows
 * a toast or is passed to SessionUtils.handleErrorResponse.
 */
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

public class EmergencyContactCallback implements retrofit2.Callback<BaseResponse<EmergencyContactResponsepojo>> {
    public final DashboardMainActivity activity;
    public EmergencyContactCallback(DashboardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<EmergencyContactResponsepojo>> call, retrofit2.Response<BaseResponse<EmergencyContactResponsepojo>> response) {
        try {
            // There are three checks: HTTP success, then the body's status flag, then code 200. If
            // either inner check fails, the server's message is shown in a toast.
            if (response.isSuccessful()) {
                if (response.body().getStatus().getStatus()) {
                    if (response.body().getStatus().getCode() == 200) {
                        // The stored token, customer id and access key are overwritten with
                        // encrypted empty strings rather than removed.
                        SessionUtils.saveLoginState(activity.sharedPreferences, false);
                        SessionUtils.saveRefreshToken(activity.sharedPreferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.saveCustomerId(activity.sharedPreferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.saveAccessKeystore(activity.sharedPreferences, SecureStorage.encrypt(activity.baseActivity, ""));
                        SessionUtils.clearRemarks();
                        SessionUtils.saveMpinSession("");
                        // The static MPIN countdown may never have been started, hence the null
                        // check.
                        if (MpinManager.countDownTimer != null)
                            MpinManager.countDownTimer.cancel();
                        AnalyticsTracker.logScreenView(activity, "Logout",
                                activity.getVehicleType(),
                                EmergencyContactCallback.this.getClass().getSimpleName());
                        Intent intentLogin = new Intent(activity, LoginAsDiferUserActivity.class);
                        // The extra joins the first and last name with a space, so "A" and "B"
                        // give "A B".
                        intentLogin.putExtra("userName", activity.firstName+" "+activity.lastName);
                        activity.startActivity(intentLogin);
                        // Removes the shared Firestore map listener and clears the static
                        // reference, so a later check sees null.
                        if (FirestoreListeners.mapCallback != null) {
                            if (FirestoreListeners.mapCallback != null) {
                                FirestoreListeners.mapCallback.remove();

                            }
                            FirestoreListeners.mapCallback = null;

                        }
                        // The drawer is closed before the activity is finished.
                        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activity.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        activity.finish();
                    } else
                        activity.showToast(response.body().getStatus().getMessage());
                } else
                    activity.showToast(response.body().getStatus().getMessage());
            } else {
                // Non-2xx responses go to the shared error handler, which gets the preferences and
                // the raw response.
                SessionUtils.handleErrorResponse(activity.baseActivity, activity.sharedPreferences, response);
            }
        } catch (Exception e) {
            // Any exception in the handling above, including a null body, shows the generic error
            // message.
            activity.showToast(activity.baseActivity.getResources().getString(R.string.erro_message));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<EmergencyContactResponsepojo>> call, Throwable t) {
        // On a network failure, only a toast is shown and no stored session value is changed.
        activity.showToast(activity.getString(R.string.erro_message));
    }
}
