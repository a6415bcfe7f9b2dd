/*
 * Chains two network calls to save a geofence alert. After the first call returns HTTP success
 * with data and status 200, it rewrites the first geofence in the captured request: its id, its
 * mode set to "inclusion", the operation type and the device type. It then sends the request
 * through updateGeofenceAlertSetting with decrypted session values and the activity's customer,
 * product and vehicle identifiers. The activity finishes only when this second call also returns
 * data with status 200. Other outcomes show a toast or go to the session error handler, and every
 * path dismisses the progress indicator.
 */
package app.alerts.geofence;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util.SecureStorage;
import app.util.SessionUtils;

public class SpeedAlertSaveCallback implements retrofit2.Callback<BaseResponse<AlertSettingContributor>> {

    public final NewAlertGeofenceActivity activity;
    /**
     * Chooses between create and update. "create" clears the geofence id; any other value sends
     * the activity's geoFenceId. The same string is also used as the operation type.
     */
    public final String requestType;
    /**
     * The request is mutated in place and reused as the body of the second call, so its first
     * geofence entry and the nested configuration must already exist.
     */
    public final RequestSpeedAlertPojo requestPojo;

    public SpeedAlertSaveCallback(NewAlertGeofenceActivity activity, String requestType, RequestSpeedAlertPojo requestPojo) {
        this.activity = activity;
        this.requestType = requestType;
        this.requestPojo = requestPojo;
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<AlertSettingContributor>> c, Throwable t) {
        // A failed first call only hides the progress indicator; no message is shown.
        this.activity.dismissProgress();
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<AlertSettingContributor>> c, retrofit2.Response<BaseResponse<AlertSettingContributor>> res) {
        this.activity.dismissProgress();

        try {
            if (!res.isSuccessful()) {
                SessionUtils.handleErrorResponse(this.activity.baseActivity, this.activity.appSharedPref, res);
            } else {
                if (res.body() != null) {
                    if (res.body().getData() != null) {
                        if (res.body().getStatus().getCode() == 200) {
                            // For example, requestType "create" sends the fence with a null id,
                            // while "update" sends geoFenceId.
                            if (this.requestType.equals("create")) {
                                this.requestPojo.getVehicleControl().getGeoFences().get(0).setId(null);
                            } else {
                                this.requestPojo.getVehicleControl().getGeoFences().get(0).setId(this.activity.geoFenceId);
                            }

                            this.requestPojo.getVehicleControl().getGeoFences().get(0)
                                    .getConfiguration().getGeoFenceSetup()
                                    .getType().setMode("inclusion");

                            this.requestPojo.setOperationType(this.requestType);
                            this.requestPojo.setDeviceType(this.activity.deviceType);

                            // The refresh token and customer id are read from shared preferences
                            // and decrypted just for this call. The customer type is passed as
                            // stored.
                            this.activity.connectedCarsApi.updateGeofenceAlertSetting(SecureStorage.decrypt(this.activity.baseActivity, SessionUtils.getRefreshToken(this.activity.appSharedPref)),
                                    SecureStorage.decrypt(this.activity.baseActivity, SessionUtils.getCustomerId(this.activity.appSharedPref)),
                                    this.activity.primaryCustomerId, this.activity.productOwnId,
                                    this.activity.vinNumber,
                                    SessionUtils.getCustomerType(this.activity.appSharedPref), this.requestPojo
                            ).enqueue(new retrofit2.Callback<BaseResponse<AlertSettingContributor>>() {
                                @Override
                                public void onResponse(retrofit2.Call<BaseResponse<AlertSettingContributor>> c, retrofit2.Response<BaseResponse<AlertSettingContributor>> res) {
                                    // The second call's outcomes mirror the first, but here a
                                    // status code of 200 ends the activity.
                                    activity.dismissProgress();
                                    try {
                                        if (!res.isSuccessful()) {
                                            SessionUtils.handleErrorResponse(activity.baseActivity, activity.appSharedPref, res);
                                        } else {
                                            if (res.body().getData() != null) {
                                                if (res.body().getStatus().getCode() == 200) {
                                                    activity.finish();
                                                } else {
                                                    Toast.makeText(activity.getApplicationContext(), res.body().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Any exception while reading the second response, such as
                                        // a missing body or status, shows the generic error.
                                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<BaseResponse<AlertSettingContributor>> call, Throwable t) {
                                    activity.dismissProgress();
                                }
                            });

                        } else {
                            this.activity.dismissProgress();
                            // A first save with a non-200 status code stops the chain and shows
                            // the server's message.
                            Toast.makeText(this.activity.getApplicationContext(), res.body().getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions while building or sending the second request, for instance a missing
            // geofence entry, land here and show the generic error.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
        }
    }
}
