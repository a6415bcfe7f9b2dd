/*
 * Retrofit callback for the request started by EmergencyContactSaveClickListener. A network
 * failure shows the generic error toast, and an HTTP error goes to
 * SessionUtils.handleErrorResponse. A body whose status flag is true and whose code is 200 clears
 * the session, closes the start drawer and finishes the activity, while any other status shows the
 * server's message.
 */
package app.pelravik;

import android.view.Gravity;

import retrofit2.Response;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SessionUtils;

public class EmergencyContactCallback implements retrofit2.Callback<BaseResponse<EmergencyContactResponsepojo>> {
    public final PelraVikActivity activity;

    public EmergencyContactCallback(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<EmergencyContactResponsepojo>> call, Throwable throwable) { activity.showToast(activity.getString(R.string.erro_message)); }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<EmergencyContactResponsepojo>> call, Response<BaseResponse<EmergencyContactResponsepojo>> response) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(activity, activity.sharedPreferences, response);
            } else {
                // Both the status flag and code 200 must hold; a true flag with another code still
                // only shows the message.
                if (response.body().getStatus().getStatus()) {
                    if (response.body().getStatus().getCode().intValue() == 200) {
                        PelraVikActivity.clearSession(activity);
                        // The drawer is closed only when it is open at Gravity.START, before the
                        // activity finishes.
                        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(Gravity.START);
                        activity.finish();
                    } else {
                        activity.showToast(response.body().getStatus().getMessage());
                    }
                } else {
                    activity.showToast(response.body().getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            // Any exception in the block above, such as a null body or status, ends in the generic
            // error toast.
            activity.showToast(activity.context.getResources().getString(R.string.erro_message));
        }
    }

}
