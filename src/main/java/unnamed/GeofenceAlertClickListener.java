/*
 * Handles clicks on a geofence row of the alert settings list, with the row index and the owning
 * GeoFenceAdapter fixed at construction. Type 0 opens the geofence editor for that row: always for
 * DTCU devices, and for other devices only when the activity's geofence-alert switch is on. Type 1
 * deletes that row's geofence while the switch is on. It builds a request holding just that one
 * saved geofence, shows a progress message and sends a "delete" call through the activity's view
 * model. SettingsRefreshObserver then observes the result for the activity's lifecycle. With the
 * switch off, every click except a DTCU edit does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.core.ViewIds;
import app.alerts.geofence.ui.GeoFenceAdapter;
import app.alerts.geofence.ui.SettingsRefreshObserver;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class GeofenceAlertClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Index into the contributor's saved geofence list, used both to open the editor and to choose
     * the geofence to delete.
     */
    public final int position;
    public final Object target;

    public GeofenceAlertClickListener(int type, int position, Object target) {
        this.type = type;
        this.position = position;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            // The switch belongs to the hosting AlertSettingActivity, so the adapter's activity
            // reference must be set before any click.
            CompoundButton switchCompat = (SwitchCompat) ((GeoFenceAdapter) this.target).activity._$_findCachedViewById(ViewIds.switch_geofence_alert);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_geofence_alert");
            if (switchCompat.isChecked()) {
                AlertSettingActivity alertSettingActivity = ((GeoFenceAdapter) this.target).activity;
                Objects.requireNonNull(alertSettingActivity);
                RequestSpeedAlertPojo requestSpeedAlertPojo = new RequestSpeedAlertPojo();
                VehicleControl vehicleControl = new VehicleControl();
                ArrayList arrayList = new ArrayList<>();
                // The fresh VehicleControl is attached to the request first and given its geofence
                // list below; the same object carries the list into the request.
                requestSpeedAlertPojo.setVehicleControl(vehicleControl);
                AlertSettingContributor alertSettingContributor = alertSettingActivity.contributor;
                // contributor holds the last loaded alert settings; if it is still null,
                // checkNotNull throws and nothing is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNull(alertSettingContributor);
                VehicleControl savedVehicleControl = alertSettingContributor.getVehicleControl();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(savedVehicleControl, "vehicleControlAPiObject!!.vehicleControl");
                // Only the clicked geofence is copied, so the delete request names a single entry;
                // for example, position 2 sends just the third saved geofence.
                arrayList.add(savedVehicleControl.getGeoFences().get(this.position));
                vehicleControl.setGeoFences(arrayList);
                alertSettingActivity.showProgress("Deleting...");
                AlertSettingViewModel alertSettingViewModel = alertSettingActivity.viewModel;
                if (alertSettingViewModel != null) {
                    String customerId = alertSettingActivity.getCustomerId();
                    String vinNumber = alertSettingActivity.getVinNumber();
                    String productOwnId = alertSettingActivity.getProductOwnId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertSettingActivity, "alertSettingActivity");
                    LoginResponse loginResponse = alertSettingActivity.customerLoginData;
                    // deviceType stays an empty string when the login data, its vehicle list or
                    // the selected vehicle's device type is missing.
                    String deviceType = "";
                    if (!(loginResponse == null || loginResponse.vehicleDetails == null)) {
                        LoginResponse loginForCheck = alertSettingActivity.customerLoginData;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(loginForCheck);
                        // The spinner position chooses which of the customer's vehicles the delete
                        // applies to; that entry is read once to test deviceType and again to take
                        // it.
                        Object vehicleForCheck = loginForCheck.vehicleDetails.get(alertSettingActivity.getSpinnerPosition());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vehicleForCheck, "alertSettingActivity.cus\u2026vity.getSpinnerPositon()]");
                        if (((VehicleInfo) vehicleForCheck).deviceType != null) {
                            LoginResponse loginForRead = alertSettingActivity.customerLoginData;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(loginForRead);
                            Object vehicleForRead = loginForRead.vehicleDetails.get(alertSettingActivity.getSpinnerPosition());
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vehicleForRead, "alertSettingActivity.cus\u2026vity.getSpinnerPositon()]");
                            deviceType = ((VehicleInfo) vehicleForRead).deviceType;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceType, "alertSettingActivity.cus\u2026nnerPositon()].deviceType");
                        }
                    }
                    // The returned LiveData is observed with the activity as lifecycle owner, so
                    // the refresh callback runs only while the activity is active and is removed
                    // when the activity is destroyed.
                    alertSettingViewModel.createUpdateDeleteGefenceAlertSetting(customerId, vinNumber, productOwnId, "delete", alertSettingActivity, requestSpeedAlertPojo, deviceType).observe(alertSettingActivity, new SettingsRefreshObserver(alertSettingActivity));
                    return;
                }
                // Reached only when viewModel was never set; this throws an
                // UninitializedPropertyAccessException naming alertSettingViewModel, so the throw
                // null after it never runs.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alertSettingViewModel");
                throw null;
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(((GeoFenceAdapter) this.target).deviceType, "DTCU")) {
            GeoFenceAdapter.openGeofenceEditor((GeoFenceAdapter) this.target, this.position);
        } else {
            CompoundButton switchCompat = (SwitchCompat) ((GeoFenceAdapter) this.target).activity._$_findCachedViewById(ViewIds.switch_geofence_alert);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_geofence_alert");
            // Other devices open the editor only while the geofence alert switch is on.
            if (switchCompat.isChecked()) {
                GeoFenceAdapter.openGeofenceEditor((GeoFenceAdapter) this.target, this.position);
            }
        }
    }
}
