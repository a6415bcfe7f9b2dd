/*
 * Observer that rebuilds the banner pager each time a BannerList is posted. It stores the banners
 * on the activity and creates a pager adapter from the BannerList. It records the banner count in
 * two session counters, sorts the banners by display order, then attaches the adapter and
 * page-change listeners to the activity's pager.
 */
package app.buzz;

import app.offers.banner.BannerList;
import app.offers.banner.BannerPagerListener;
import app.offers.banner.OfferPagerAdapter;
import app.util.SessionUtils;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.Collections;
import java.util.Objects;

public final class OfferPagerObserver implements Observer {
    public final OfferListActivity activity;

    @Override
    public final void onChanged(Object value) {
        OfferListActivity offerListActivity = this.activity;
        BannerList bannerList = (BannerList) value;
        Objects.requireNonNull(offerListActivity);
        // offers now refers to the same list object as bannerList.banners, not a copy.
        offerListActivity.offers = bannerList.banners;
        offerListActivity.offerAdapter = new OfferPagerAdapter(offerListActivity, offerListActivity.getSupportFragmentManager(), bannerList, offerListActivity.bannerPager);
        // Both session counters receive the banner count. For example, 4 banners set each of them
        // to 4.
        SessionUtils.statusCodeOne = offerListActivity.offers.size();
        SessionUtils.statusCodeTwo = offerListActivity.offers.size();
        // Sorts in place. Because offers is bannerList.banners, the BannerList handed to the
        // adapter is reordered too.
        Collections.sort(offerListActivity.offers, AscendingComparator.INSTANCE);
        offerListActivity.bannerPager.setAdapter(offerListActivity.offerAdapter);
        offerListActivity.offerAdapter.notifyDataSetChanged();
        offerListActivity.bannerPager.addOnPageChangeListener(offerListActivity.offerAdapter);
        // The BannerPagerListener is built with the sorted offers and whichever page the pager
        // shows at this moment.
        offerListActivity.bannerPager.setOnPageChangeListener(new BannerPagerListener(offerListActivity, offerListActivity.offers, offerListActivity.bannerPager.getCurrentItem()));
    }

    public OfferPagerObserver(OfferListActivity offerListActivity) {
        this.activity = offerListActivity;
    }
}
