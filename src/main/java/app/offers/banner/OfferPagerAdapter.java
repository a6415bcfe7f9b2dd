/*
 * Builds banner fragments for an auto-scrolling pager and, as a page-change listener, rescales the
 * two pages visible during a swipe. Each fragment starts at full or reduced scale depending on
 * whether it is the current item, and scrolling finds live pages by the tag FragmentPagerAdapter
 * gives them.
 */
package app.offers.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.banner.CarouselLinearLayout;
import com.sollavan.connectedcars.HCILConnectedCars.view.AutoScrollViewPager;

/**
 * One BannerFragment per banner. As the pager scrolls, the page being left shrinks and the page
 * coming in grows to full size.
 */
public class OfferPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.8f;
    /**
     * Works out to 0.2, the whole size change a page goes through in one swipe.
     */
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

    public final Context context;
    public final FragmentManager fragmentManager;
    public final BannerList bannerList;
    public final AutoScrollViewPager pager;

    public OfferPagerAdapter(Context context, FragmentManager fragmentManager, BannerList bannerList, AutoScrollViewPager pager) {
        // Only the current page's fragment is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.bannerList = bannerList;
        this.pager = pager;
    }

    @Override
    public Fragment getItem(int position) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Pages created away from the current item start shrunk to 0.8, matching where the scroll
        // scaling leaves them.
        args.putFloat("scale", position == pager.getCurrentItem() ? BIG_SCALE : SMALL_SCALE);
        args.putParcelable("bannerList", bannerList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null banner list gives zero pages.
        return bannerList.banners == null ? 0 : bannerList.banners.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        CarouselLinearLayout current = rootAt(position);
        CarouselLinearLayout next = rootAt(position + 1);
        if (current != null) {
            // Scales move linearly with the offset: at 0.25 the leaving page is 1.0 - 0.05 = 0.95
            // and the next is 0.8 + 0.05 = 0.85; at 1.0 the two have swapped.
            current.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
        }
        if (next != null) {
            next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private CarouselLinearLayout rootAt(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; a page
        // not yet created, or without a view, yields null and is skipped.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        View view = fragment == null ? null : fragment.getView();
        return view == null ? null : view.findViewById(R.id.root_container);
    }
}
