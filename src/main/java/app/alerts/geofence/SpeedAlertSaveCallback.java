package app.alerts.geofence;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SecureStorage;
import app.util.SessionUtils;

/**
 * First call of a two-step save; on success it fills in the request and posts it to
 * saveAlertSettings.
 */
public class SpeedAlertSaveCallback implements j0.f<BaseResponse<AlertSettingContributor>> {

    public final NewAlertGeofenceActivity activity;
    public final String requestType;
    public final RequestSpeedAlertPojo requestPojo;

    public SpeedAlertSaveCallback(NewAlertGeofenceActivity activity, String requestType, RequestSpeedAlertPojo requestPojo) {
        this.activity = activity;
        this.requestType = requestType;
        this.requestPojo = requestPojo;
    }

    @Override
    public void onFailure(j0.d<BaseResponse<AlertSettingContributor>> c, Throwable t) {
        this.activity.hideProgressBar();
    }

    @Override
    public void onResponse(j0.d<BaseResponse<AlertSettingContributor>> c, j0.d0_2<BaseResponse<AlertSettingContributor>> res) {
        this.activity.hideProgressBar();

        try {
            // Error responses are delegated to the shared session error handler.
            if (!res.c()) {
                SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.sharedPreferences, res);
            } else {
                if (res.b != null) {
                    if (res.b.getData() != null) {
                        if (res.b.getStatus().getCode() == 200) {
                            if (this.requestType.equals("create")) {
                                // Create sends no id so a new geofence is made; any other type
                                // updates the existing geofenceId.
                                this.requestPojo.getVehicleControl().getGeoFences().get(0).setId(null);
                            } else {
                                this.requestPojo.getVehicleControl().getGeoFences().get(0).setId(this.activity.geofenceId);
                            }

                            // The first geofence is always saved in inclusion mode.
                            this.requestPojo.getVehicleControl().getGeoFences().get(0)
                                    .getConfiguration().getGeoFenceSetup()
                                    .getType().setMode("inclusion");

                            this.requestPojo.setOperationType(this.requestType);
                            this.requestPojo.setDeviceType(this.activity.deviceType);

                            this.activity.apiService.saveAlertSettings(SecureStorage.decrypt(this.activity.baseActivity, SessionUtils.getRefreshToken(this.activity.sharedPreferences)),
                                    SecureStorage.decrypt(this.activity.baseActivity, SessionUtils.getCustomerId(this.activity.sharedPreferences)),
                                    this.activity.vin, this.activity.imei,
                                    this.activity.alertType,
                                    SessionUtils.getCustomerType(this.activity.sharedPreferences), this.requestPojo
                            ).I(new j0.f<BaseResponse<AlertSettingContributor>>() {
                                @Override
                                public void onResponse(j0.d<BaseResponse<AlertSettingContributor>> c, j0.d0_2<BaseResponse<AlertSettingContributor>> res) {
                                    activity.hideProgressBar();
                                    try {
                                        if (!res.c()) {
                                            SessionUtils.handleErrorResponse(activity.baseActivity, activity.sharedPreferences, res);
                                        } else {
                                            if (res.b.getData() != null) {
                                                if (res.b.getStatus().getCode() == 200) {
                                                    // The screen closes only after the second call
                                                    // succeeds with status 200.
                                                    activity.finish();
                                                } else {
                                                    Toast.makeText(activity.getApplicationContext(), res.b.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(j0.d<BaseResponse<AlertSettingContributor>> call, Throwable t) {
                                    activity.hideProgressBar();
                                }
                            });

                        } else {
                            this.activity.hideProgressBar();
                            Toast.makeText(this.activity.getApplicationContext(), res.b.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Here the progress bar was already hidden above.
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
        }
    }
}
