/*
 * Supplies the carousel pages, one DtcuCarouselFragment per entry in the service details list.
 * Each page gets the same lists, vehicle identifiers and insurance details, plus its own position
 * and scale in its arguments. The adapter also stores the ViewPager in a static field shared by
 * all instances, and implements the page change listener with empty methods.
 */
package app.dashboard.dtcu;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.SessionUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;

import java.util.ArrayList;

public class ServicePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public Activity activity;
    public ArrayList<String> serviceTypes;
    public ArrayList<String> serviceDetails;
    public ArrayList<String> discountInfo;
    public ArrayList<String> serviceDetailButtons;
    public String vinNumber;
    public String customerId;
    public String vehicleRegNumber;
    public float scale;
    /**
     * Static, so constructing a new adapter replaces the pager that every instance sees.
     */
    public static ViewPager pager;
    public MyCarResponsePojo.InsuranceDetails insuranceDetails;

    public ServicePagerAdapter(Activity activity, androidx.fragment.app.FragmentManager fm, ArrayList<String> serviceDetails,
                               ArrayList<String> serviceDetailButtons, ArrayList<String> serviceTypes,
                               ArrayList<String> discountInfo, String customerId, String vinNumber,
                               String vehicleRegNumber, MyCarResponsePojo.InsuranceDetails insuranceDetails,
                               ViewPager pager) {
        super(fm);
        this.serviceDetails = serviceDetails;
        this.serviceDetailButtons = serviceDetailButtons;
        this.serviceTypes = serviceTypes;
        this.discountInfo = discountInfo;
        this.activity = activity;
        this.vinNumber = vinNumber;
        this.customerId = customerId;
        this.vehicleRegNumber = vehicleRegNumber;
        this.insuranceDetails = insuranceDetails;
        ServicePagerAdapter.pager = pager;
    }


    @Override
    public int getCount() {
        // If serviceDetails is null, the exception is caught and the count stays zero.
        int size = 0;
        try {
            size = serviceDetails.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    @Override
    public Fragment getItem(int pos) {
        timber.log.Timber.d("get size dtcu==%s", serviceDetails.size());
        try {
            // Both branches assign 0.7, so every page gets the same scale whatever its position.
            if (pos == SessionUtils.statusCodeTwo) {
                scale = 0.7f;
            } else {
                scale = 0.7f;
            }

            // When SessionUtils.retryCount is positive, the position is wrapped into the range 0
            // to retryCount minus one. For example, page 5 with a count of 3 becomes position 2.
            if (SessionUtils.retryCount > 0) {

                pos = pos % SessionUtils.retryCount;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The fragment receives the possibly wrapped position, not the pager's raw page index.
        bundle.putInt("position", pos);
        bundle.putFloat("scale", scale);
        bundle.putStringArrayList("serviceDetailList", serviceDetails);
        bundle.putStringArrayList("serviceDetailListButton", serviceDetailButtons);
        bundle.putStringArrayList("serviceTypeList", serviceTypes);
        bundle.putStringArrayList("discountInfoList", discountInfo);
        bundle.putString("vinNumber", vinNumber);
        bundle.putString("primaryCustomerId", customerId);
        bundle.putString("vehRegNumber", vehicleRegNumber);
        bundle.putParcelable("insuranceDetails", insuranceDetails);
        // Fragment.instantiate creates the fragment by reflection and sets the bundle as its
        // arguments.
        return Fragment.instantiate(activity, DtcuCarouselFragment.class.getName(), bundle);
    }


    /**
     * Page change events are received here but have no effect.
     */
    @Override
    public void onPageSelected(int position) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
