/*
 * Opens the car details screen for the vehicle at a fixed position when clicked. onClick first
 * tells the fragment's host through its SideMenuCallback, then builds the intent from the
 * logged-in profile held in AppConfig rather than from the fragment's own list. It then starts the
 * activity, and finally removes and clears the shared FirestoreListeners map callback, so a later
 * click skips that step.
 */
package app.dashboard.sidemenu;

import android.content.Intent;
import android.view.View;

import app.bundles.FirestoreListeners;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.network.di.AppConfig;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;

import java.util.ArrayList;

public final class MyCarClickListener implements View.OnClickListener {
    public final SideMenuCarFragment fragment;
    public final int position;

    public MyCarClickListener(SideMenuCarFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        fragment.listener.onMenuItemClicked();
        Intent intent = new Intent(fragment.getActivity(), MyCarActivity.class);
        LoginResponse profile = AppConfig.instance.profile;
        // position indexes the profile's vehicle list, so that list must be in the same order as
        // the list the pager uses.
        ArrayList<VehicleInfo> arrayList = (ArrayList<VehicleInfo>) profile.vehicleDetails;
        intent.putExtra("email_id", profile.customerDetails.email);
        intent.putExtra("vinNumber", arrayList.get(position).vinNumber);
        intent.putExtra("primaryCustomerId", arrayList.get(position).primaryCustomerId);
        intent.putExtra("vehicleRegistrationNo", arrayList.get(position).vehRegNumber);
        fragment.startActivity(intent);
        if (FirestoreListeners.mapCallback != null) {
            FirestoreListeners.mapCallback.remove();
            FirestoreListeners.mapCallback = null;
        }
    }
}
