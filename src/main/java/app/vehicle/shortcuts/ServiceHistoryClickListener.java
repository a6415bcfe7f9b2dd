/*
 * Opens the service history screen for one vehicle when clicked. It passes the vehicle's VIN,
 * primary customer id, registration number and device type, plus the user's email, as intent
 * extras.
 */
package app.vehicle.shortcuts;

import android.content.Intent;
import android.view.View;

import app.car.model.VehicleInfo;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity;

public final class ServiceHistoryClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final VehicleInfo vehicleDetails;
    /**
     * Sent under the email_id key.
     */
    public final String email;

    public ServiceHistoryClickListener(BaseActivity activity, VehicleInfo vehicleDetails, String email) {
        this.activity = activity;
        this.vehicleDetails = vehicleDetails;
        this.email = email;
    }

    @Override
    public final void onClick(View it) {
        // The intent is built from the stored activity, and the clicked view is not used.
        Intent intent = new Intent(activity, ServiceHistoryActivity.class);
        intent.putExtra("vinNumber", vehicleDetails.vinNumber);
        intent.putExtra("email_id", email);
        intent.putExtra("vinNumber", vehicleDetails.vinNumber);
        intent.putExtra("primaryCustomerId", vehicleDetails.primaryCustomerId);
        intent.putExtra("vehicleRegistrationNo", vehicleDetails.vehRegNumber);
        // The device type is sent under the vehicleType key.
        intent.putExtra("vehicleType", vehicleDetails.deviceType);
        activity.startActivity(intent);
    }
}
