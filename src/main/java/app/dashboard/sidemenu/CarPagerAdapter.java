/*
 * Feeds a ViewPager with one SideMenuCarFragment per vehicle, repeating the vehicles so the pager
 * seems endless, and also listens for page changes. Each page index is folded back onto the
 * vehicle list by modulo, so getItem and onPageSelected agree on which vehicle a page shows. When
 * a page is selected and vehicleUpdateListener is set, the host activity's navigation menu is
 * rebuilt for that vehicle's device type.
 */
package app.dashboard.sidemenu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.car.model.VehicleInfo;
import app.util.CommonUtils;
import app.util.VehicleUpdateListener;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class CarPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public BaseActivity activity;
    public String customerId;
    public ArrayList<VehicleInfo> vehicles;
    public VehicleUpdateListener vehicleUpdateListener;

    public CarPagerAdapter(final BaseActivity activity, final FragmentManager fm, final int behavior,
                    final ArrayList<VehicleInfo> vehicles, String customerId) {
        super(fm, behavior);
        this.activity = activity;
        this.vehicles = vehicles;
        this.customerId = customerId;

    }

    @Override
    public int getCount() {

        // Large count so the pager appears to scroll endlessly
        int infCount = 0;
        try {
            // Three vehicles give 3000 pages; a null list throws here, and the catch leaves the
            // count at 0.
            infCount = 1000 * vehicles.size();
        } catch (Exception e) {
        }
        return infCount;
    }

    @Override
    public Fragment getItem(final int rawPosition) {
        // Maps the raw page back to a vehicle: with three vehicles, page 1504 gives 1504 % 3 = 1.
        // The whole list goes in the bundle, and the fragment picks its entry by position.
        int position = rawPosition % vehicles.size();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("customerId", customerId);
        bundle.putParcelableArrayList("vehicleList", vehicles);
        return Fragment.instantiate(activity, SideMenuCarFragment.class.getName(), bundle);
    }

    @Override
    public void onPageSelected(final int position) {

        if (vehicleUpdateListener != null) {
            // The same modulo as getItem, so the menu matches the vehicle shown on the selected
            // page.
            int pos = position % vehicles.size();
            if (vehicles.size() > pos) {
                String deviceType = vehicles.get(pos).deviceType;
                // The listener must be the DashboardMainActivity itself, since it is cast here.
                // Its menu list is cleared, refilled for the device type and handed to a fresh
                // MenuAdapter on the menu RecyclerView.
                DashboardMainActivity dashboardActivity = (DashboardMainActivity) vehicleUpdateListener;
                Timber.i("selectedDeviceTypeForNavigationMenu onVehicleUpdated : %s", deviceType);
                dashboardActivity.vehicleList.clear();
                CommonUtils.populateNavigationMenu(dashboardActivity, dashboardActivity.vehicleList, deviceType);
                dashboardActivity.menuAdapter = new MenuAdapter(dashboardActivity, dashboardActivity.vehicleList);
                dashboardActivity.menuRecyclerView.setAdapter(dashboardActivity.menuAdapter);
                dashboardActivity.menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {

    }

}
