package app.pelravik;

import j0.d0_2;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SessionUtils;

/**
 * Handles the logout reply: on success clears the session and finishes the activity, otherwise
 * shows a toast.
 */
public class EmergencyContactCallback implements j0.f<BaseResponse<EmergencyContactResponsepojo>> {
    public final PelraVikActivity activity;

    public EmergencyContactCallback(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(j0.d<BaseResponse<EmergencyContactResponsepojo>> call, Throwable throwable) { activity.showToast(activity.getString(R.string.erro_message)); }

    @Override
    public void onResponse(j0.d<BaseResponse<EmergencyContactResponsepojo>> call, d0_2<BaseResponse<EmergencyContactResponsepojo>> response) {
        try {
            // A non-success HTTP response is passed to the shared error handler with no toast
            // here.
            if (!response.c()) {
                SessionUtils.handleErrorResponse(activity.context, activity.prefs, response);
            } else {
                if (response.b.getStatus().getStatus()) {
                    // Both the status flag and code 200 are required; any other code shows the
                    // server message.
                    if (response.b.getStatus().getCode().intValue() == 200) {
                        // The session is cleared before the drawer is closed and the activity
                        // finished.
                        PelraVikActivity.clearSession(activity);
                        if (activity.drawerLayout.o(8388611)) activity.drawerLayout.c(8388611);
                        activity.finish();
                    } else {
                        activity.showToast(response.b.getStatus().getMessage());
                    }
                } else {
                    activity.showToast(response.b.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.context.getResources().getString(R.string.erro_message));
        }
    }

}
