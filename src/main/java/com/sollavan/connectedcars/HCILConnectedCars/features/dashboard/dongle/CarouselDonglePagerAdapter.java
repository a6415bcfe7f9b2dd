/*
 * Supplies a ViewPager with one DongleServiceFragment per entry in the service detail list. As the
 * pager's page-change listener, it also shrinks every page but the current one while scrolling.
 * The constructor stores the lists and vehicle details each fragment is built from, and keeps the
 * pager in a static field that onPageScrolled reads. getItem picks a scale for each fragment by
 * comparing its position with SessionUtils.selectedIndex.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.SessionUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;

import java.lang.reflect.Field;
import java.util.ArrayList;

import timber.log.Timber;

public class CarouselDonglePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * BIG_SCALE and SMALL_SCALE are both 0.7, so getItem hands every fragment 0.7 whichever branch
     * runs.
     */
    public final static float BIG_SCALE = 0.7f;
    private final static float SMALL_SCALE = 0.7f;
    /**
     * Because this field is static, all instances share it and the most recently constructed
     * adapter sets it. onPageScrolled uses this field, not a pager passed to the listener.
     */
    public static ViewPager pager;
    private String primaryCustomerId;
    private ArrayList<String> serviceTypeList;
    private ArrayList<String> serviceDetailList;
    private ArrayList<String> serviceDetailListButton;
    private ArrayList<String> discountInfoList;
    private Activity context;
    private float scale;
    private String vinNumber;
    private String vehRegNumber;
    private int vehicleDetailPosition;
    private MyCarResponsePojo.InsuranceDetails insuranceDetails;

    public CarouselDonglePagerAdapter(Activity context, FragmentManager fm, ArrayList<String> serviceDetailList, ArrayList<String> serviceDetailListButton,
                                      ArrayList<String> serviceTypeList, ArrayList<String> discountInfoList,
                                      ViewPager pagerL, String primaryCustomerId, String vinNumber, String vehRegNumber,
                                      MyCarResponsePojo.InsuranceDetails insuranceDetails, int vehicleDetailPosition) {
        super(fm);
        this.serviceDetailList = serviceDetailList;
        this.serviceDetailListButton = serviceDetailListButton;
        this.serviceTypeList = serviceTypeList;
        this.discountInfoList = discountInfoList;
        this.context = context;
        pager = pagerL;
        this.vinNumber = vinNumber;
        this.vehRegNumber = vehRegNumber;
        this.insuranceDetails = insuranceDetails;
        this.primaryCustomerId = primaryCustomerId;
        this.vehicleDetailPosition = vehicleDetailPosition;
    }

    @Override
    public int getCount() {
        // If serviceDetailList is null, the exception from size() is caught and the count stays 0,
        // so the pager shows no pages.
        int totalSize = 0;
        try {
            totalSize = serviceDetailList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // selectedIndex is compared with the raw position, before the modulo below reduces it.
            if (position == SessionUtils.selectedIndex)
                scale = BIG_SCALE;
            else
                scale = SMALL_SCALE;
            // The modulo maps the position into the list's range; for example, with 3 entries,
            // position 4 becomes 1. With an empty or null list, the exception is caught and the
            // position passes to the fragment unchanged.
            position = position % serviceDetailList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("size of dongle getItem list%s", position);
        return DongleServiceFragment.newInstance(context, position, scale, serviceDetailList, serviceDetailListButton,
                serviceTypeList, discountInfoList, primaryCustomerId, vinNumber, vehRegNumber, insuranceDetails,
                vehicleDetailPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        Timber.d("dongle service frag==onPageScrolled");

        // If reflection fails, the exception is caught and ignored, and the children keep their
        // current scales.
        try {
            // The current item is compared with each child's page position. The matching non-decor
            // child is drawn at full size and every other child at 90 percent.
            int leftInScreen = pager.getCurrentItem();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                // the page position is not public, so it is read by reflection
                Field f = lp.getClass().getDeclaredField("position");
                f.setAccessible(true);
                int objPosition = (Integer) f.get(lp);

                if (!lp.isDecor && leftInScreen == objPosition) {
                    child.setScaleX(1f);
                    child.setScaleY(1f);
                } else {
                    child.setScaleX(0.9f);
                    child.setScaleY(0.9f);
                }
            }
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

    }
}
