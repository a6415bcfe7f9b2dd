/*
 * Shows offers as an auto-scrolling banner pager above a two-column grid of buzz items. onCreate
 * reads customerId, vehicleType and primaryCustomerId from the intent, then sizes and configures
 * the pager from screen metrics. onResume logs a screen view and asks OfferViewModel for the
 * offers and the buzz list, handing the LiveData results to OfferPagerObserver and OffersObserver,
 * which both receive this activity. Back and "show all" taps go to CloseClickListener and
 * ShowAllClickListener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.di.SingletonCustomerLoginData;
import app.buzz.CloseClickListener;
import app.buzz.OfferPagerObserver;
import app.buzz.OfferViewModel;
import app.buzz.OffersObserver;
import app.buzz.ShowAllClickListener;
import app.offers.banner.BannerItem;
import app.offers.banner.OfferPagerAdapter;
import app.offers.buzz.Buzz;
import app.offers.buzz.BuzzCarouselAdapter;
import app.util.AnalyticsTracker;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.view.AutoScrollViewPager;

import java.util.List;
import java.util.Objects;

public class OfferListActivity extends BaseActivity {
    public List<Buzz> offerItems;
    public List<BannerItem> offers;
    public RecyclerView recyclerView;
    public BuzzCarouselAdapter offerCategory;
    public Toolbar toolbar;
    public ImageView backButton;
    public OfferPagerAdapter offerAdapter;
    public OfferViewModel viewModel;
    public AutoScrollViewPager bannerPager;
    public String customerId;
    public static final int INITIAL_PAGE = 0;
    public static int currentPage;
    /**
     * The "" default is replaced in onCreate by the intent extra, which is null when the extra is
     * missing.
     */
    public String vehicleType = "";
    public String primaryCustomerId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_buzz);
        recyclerView = findViewById(R.id.recycler_view_buzz);
        backButton = findViewById(R.id.imageBack);
        TextView tvShowAll = findViewById(R.id.textViewHondaBuzzShowAll);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewModel = new ViewModelProvider(this).get(OfferViewModel.class);
        customerId = getIntent().getStringExtra("customerId");
        vehicleType = getIntent().getStringExtra("vehicleType");
        primaryCustomerId = getIntent().getStringExtra("primaryCustomerId");
        bannerPager = findViewById(R.id.banner_view_pager);
        LinearLayout indicator = findViewById(R.id.layout_dot);
        bannerPager.autoScroll = true;
        // Pages advance every 10000 ms and wrap around, since cycling is turned on.
        bannerPager.setAutoScrollTime(10000);
        bannerPager.setCycle(true);
        bannerPager.setBorderAnimation(true);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer division runs before the multiply. A width of 1080 gives 180 * 2 = 360, so the
        // margin becomes -200, and a width of 720 gives 240, so the margin becomes -130. Results
        // from 241 to 339 leave the pager's margin unchanged.
        int margin = metrics.widthPixels / 6 * 2;
        timber.log.Timber.d("Page margin==%s", margin);
        if (margin <= 240)
            bannerPager.setPageMargin(-130);
        else if (margin >= 340)
            bannerPager.setPageMargin(-200);
        // Pager height is 35% of screen height, truncated, so a 2000 px screen gives 700.
        bannerPager.getLayoutParams().height = (int) (SessionUtils.getScreenHeight(this) * 0.35);
        bannerPager.setCurrentItem(SessionUtils.statusCodeTwo);
        // Keeps three pages on each side of the current one alive rather than rebuilding them as
        // the banner moves.
        bannerPager.setOffscreenPageLimit(3);
        backButton.setOnClickListener(new CloseClickListener(OfferListActivity.this));
        tvShowAll.setOnClickListener(new ShowAllClickListener(OfferListActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty string is replaced from SingletonCustomerLoginData. A null value, or a
        // null returned from there, logs the screen as "Guest".
        if (vehicleType != null && vehicleType.isEmpty()) {
            vehicleType = SingletonCustomerLoginData.getInstance().getDeviceTypeForFirebase();
        }
        if (vehicleType != null) {
            AnalyticsTracker.logScreenView(OfferListActivity.this, "Offers & Promotions", vehicleType, this.getClass().getSimpleName());
        } else {
            AnalyticsTracker.logScreenView(OfferListActivity.this, "Offers & Promotions", "Guest", this.getClass().getSimpleName());
        }
        // This runs on every resume, so returning to the screen fetches both lists again and adds
        // fresh observers.
        viewModel.fetchOffers(OfferListActivity.this, customerId).observe(this, new OfferPagerObserver(OfferListActivity.this));
        viewModel.fetchBuzzList(OfferListActivity.this, customerId).observe(this, new OffersObserver(OfferListActivity.this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always call the superclass so it can save the view hierarchy state
        outState.clear();

    }
}
