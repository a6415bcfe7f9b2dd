/*
 * Save-button handler for a GenericDialog on the guest activity: it dismisses the dialog and then
 * enqueues the logout request of ConnectedCarsApi, whose result EmergencyContactCallback handles.
 */
package app.pelravik;

import android.view.View;

import api.ConnectedCarsApi;

import app.util.GenericDialog;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

public final class EmergencyContactSaveClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;
    public final GenericDialog dialog;

    public EmergencyContactSaveClickListener(PelraVikActivity activity, GenericDialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the request, so it is gone whatever the outcome.
        dialog.dismiss();
        ConnectedCarsApi api = activity.apiService;
        // The stored tokens and the logged-in customer id are decrypted, as every other call does.
        String accessToken = SecureStorage.decrypt(activity.context, SessionUtils.getAccessKeystore(activity.sharedPreferences));
        String refreshToken = SecureStorage.decrypt(activity.context, SessionUtils.getRefreshToken(activity.sharedPreferences));
        String loggedInCustomerId = SecureStorage.decrypt(activity.context, SessionUtils.getCustomerId(activity.sharedPreferences));
        // The decrypted logged-in id and the activity's customerId are sent as separate arguments;
        // enqueue runs the call asynchronously and reports to the callback.
        api.logout(accessToken, refreshToken, loggedInCustomerId, activity.customerId).enqueue(new EmergencyContactCallback(activity));
    }

}
