/*
 * Rebuilds the fragment's offer banner pager each time the banner LiveData emits: it stores the
 * list on the fragment, wraps it in a new OfferPagerAdapter, records the count in SessionUtils,
 * sorts by displayOrder, attaches the adapter and wires the page listeners.
 */
package app.pelravik;

import app.offers.banner.BannerList;
import app.offers.banner.BannerPagerListener;
import app.offers.banner.OfferPagerAdapter;
import app.util.SessionUtils;

import java.util.Collections;

public final class BannerObserver implements androidx.lifecycle.Observer {
    public final PelraVikFragment fragment;

    public BannerObserver(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object it) {
        BannerList bannerList = (BannerList) it;
        fragment.bannerItems = bannerList.banners;
        fragment.bannerAdapter = new OfferPagerAdapter(fragment.getActivity(), fragment.getChildFragmentManager(), bannerList, fragment.bannerPager);
        // PelraVikFragment.onCreateView reads this count back as the pager's starting page.
        SessionUtils.statusCodeTwo = fragment.bannerItems.size();
        // Sorting the field reorders bannerList.banners itself, since the field holds that same
        // list reference, not a copy.
        Collections.sort(fragment.bannerItems, BannerComparator.INSTANCE);
        fragment.bannerPager.setAdapter(fragment.bannerAdapter);
        fragment.bannerAdapter.notifyDataSetChanged();
        fragment.bannerPager.addOnPageChangeListener(fragment.bannerAdapter);
        // BannerPagerListener receives the page index that is current at the moment of this
        // update.
        fragment.bannerPager.setOnPageChangeListener(new BannerPagerListener(fragment.getActivity(), fragment.bannerItems, fragment.bannerPager.getCurrentItem()));
    }

}
