/*
 * Retrofit callback for an alert-setting save. It first hides the activity's progress indicator.
 * It finishes the activity when the body carries data with status code 200 and shows the server's
 * message as a toast for other codes. A network failure, or an exception while reading the body,
 * shows a generic error toast. Unsuccessful HTTP responses go to SessionUtils.handleErrorResponse.
 */
package app.alerts.geofence;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SessionUtils;

public class SaveResponseCallback implements retrofit2.Callback<BaseResponse<AlertSettingContributor>> {

    public final NewAlertGeofenceActivity activity;

    public SaveResponseCallback(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<AlertSettingContributor>> c, retrofit2.Response<BaseResponse<AlertSettingContributor>> res) {
        try {
            this.activity.dismissProgress();
            // A body with data is required before any outcome is chosen. A response with no body
            // or no data only reaches the error handler when the HTTP call itself failed.
            if (res.body() != null && res.body().getData() != null) {
                try {
                    if (!res.isSuccessful()) {
                        SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.appSharedPref, res);
                    } else {
                        if (res.body().getData() != null) {
                            // Success is judged by the status code inside the body. An HTTP 200
                            // whose status code is not 200 shows that status message and keeps the
                            // activity open.
                            if (res.body().getStatus().getCode() == 200) {
                                this.activity.finish();
                            } else {
                                Toast.makeText(this.activity.getApplicationContext(), res.body().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception ex) {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!res.isSuccessful()) {
                    SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.appSharedPref, res);
                }
            }
        } catch (Exception ex) {
            // Any exception from the outer block, including one from dismissProgress, is only
            // printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<AlertSettingContributor>> c, Throwable t) {
        this.activity.dismissProgress();
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
    }
}
