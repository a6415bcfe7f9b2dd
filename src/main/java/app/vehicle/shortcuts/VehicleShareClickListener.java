/*
 * On click, fills a caller-supplied intent with the vehicle list, email, VIN, primary customer id
 * and registration number, then starts it from the stored activity.
 */
package app.vehicle.shortcuts;

import android.content.Intent;
import android.view.View;

import app.car.model.VehicleInfo;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

import java.util.ArrayList;

public final class VehicleShareClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final ArrayList vehicleList;
    public final VehicleInfo vehicleDetails;
    /**
     * The caller chooses the target, and this class only adds extras. The same instance is reused
     * on every click, so each click overwrites the earlier extras key by key.
     */
    public final Intent intent;
    public final String email;

    public VehicleShareClickListener(Intent intent, ArrayList vehicleList, String email, VehicleInfo vehicleDetails, BaseActivity activity) {
        this.intent = intent;
        this.vehicleList = vehicleList;
        this.email = email;
        this.vehicleDetails = vehicleDetails;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The list elements must be Parcelable for putParcelableArrayListExtra.
        intent.putParcelableArrayListExtra("vehicleList", vehicleList);
        intent.putExtra("email_id", email);
        intent.putExtra("vinNumber", vehicleDetails.vinNumber);
        intent.putExtra("primaryCustomerId", vehicleDetails.primaryCustomerId);
        intent.putExtra("vehicleRegistrationNo", vehicleDetails.vehRegNumber);
        activity.startActivity(intent);

    }
}
