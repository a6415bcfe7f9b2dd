package app.pelravik;

import android.view.View;

import api.ConnectedCarsApi;

import app.util.GenericDialog;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

/**
 * Despite the class name, a click dismisses the dialog and sends a logout request whose reply goes
 * to EmergencyContactCallback.
 */
public final class EmergencyContactSaveClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;
    public final GenericDialog dialog;

    public EmergencyContactSaveClickListener(PelraVikActivity activity, GenericDialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        ConnectedCarsApi api = activity.api;
        // User and session ids are read from prefs and encrypted before sending; the customer id
        // is sent unencrypted, and twice.
        String userId = SecureStorage.encrypt(activity.context, SessionUtils.getUserId(activity.prefs));
        String sessionId = SecureStorage.encrypt(activity.context, SessionUtils.getSessionId(activity.prefs));
        String customerId = activity.customerId;
        api.logout(userId, sessionId, customerId, customerId).I(new EmergencyContactCallback(activity));
    }

}
