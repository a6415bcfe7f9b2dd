package app.alerts.geofence;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SessionUtils;

public class SaveResponseCallback implements j0.f<BaseResponse<AlertSettingContributor>> {

    public final NewAlertGeofenceActivity activity;

    public SaveResponseCallback(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(j0.d<BaseResponse<AlertSettingContributor>> c, j0.d0_2<BaseResponse<AlertSettingContributor>> res) {
        try {
            this.activity.hideProgressBar();
            // A missing body or data skips the success and toast paths, and only a failed HTTP
            // status is passed to the error handler.
            if (res.b != null && res.b.getData() != null) {
                try {
                    if (!res.c()) {
                        SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.sharedPreferences, res);
                    } else {
                        if (res.b.getData() != null) {
                            if (res.b.getStatus().getCode() == 200) {
                                this.activity.finish();
                            } else {
                                Toast.makeText(this.activity.getApplicationContext(), res.b.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception ex) {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!res.c()) {
                    SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.sharedPreferences, res);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(j0.d<BaseResponse<AlertSettingContributor>> c, Throwable t) {
        this.activity.hideProgressBar();
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
    }
}
