/*
 * Attaches a new ServicePagerAdapter to the given ViewPager. The adapter is built from the service
 * lists and insurance details held in SharedState, plus the vehicle's customer id, VIN and
 * registration number. It is also stored in SharedState.servicePagerAdapter, then notified and
 * registered as the pager's page change listener.
 */
package app.dashboard.dtcu;

import androidx.viewpager.widget.ViewPager;

import app.car.model.VehicleInfo;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

import shared.state.SharedState;

public final class TabSetupRunnable implements Runnable {
    public final BaseActivity activity;
    public final VehicleInfo vehicleInfo;
    public final ViewPager viewPager;

    public TabSetupRunnable(BaseActivity activity, VehicleInfo vehicleInfo, ViewPager viewPager) {
        this.activity = activity;
        this.vehicleInfo = vehicleInfo;
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        VehicleInfo vehicleInfo = this.vehicleInfo;
        ViewPager viewPager = this.viewPager;
        {
            // When the activity is null nothing happens, since the adapter needs the activity both
            // as its context and for its fragment manager.
            if (baseActivity != null) {
                viewPager.setAdapter(SharedState.servicePagerAdapter = new ServicePagerAdapter(baseActivity, baseActivity.getSupportFragmentManager(),
                        SharedState.serviceDetailList, SharedState.serviceDetailListButton, SharedState.serviceTypeList,
                        SharedState.discountInfoList, vehicleInfo.primaryCustomerId,
                        vehicleInfo.vinNumber, vehicleInfo.vehRegNumber, SharedState.insuranceDetails, viewPager));
                // notifyDataSetChanged makes the pager read getCount again for the adapter it has
                // just been given.
                SharedState.servicePagerAdapter.notifyDataSetChanged();
                // The adapter implements ViewPager.OnPageChangeListener, so it is registered as the page listener as
                // well.
                viewPager.addOnPageChangeListener(SharedState.servicePagerAdapter);
            }
        }
    }

}
