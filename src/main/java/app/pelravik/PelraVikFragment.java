/*
 * Guest landing fragment that shows an auto-scrolling offer banner pager and a two-column buzz
 * grid, and wires the plus-car, explore, help and show-all tiles to their click listeners.
 * onCreate asks OfferViewModel for offers and buzzes, and BannerObserver and BuzzListObserver then
 * write the results into the public list and adapter fields. Those observers need bannerPager and
 * buzzRecycler, which onCreateView assigns; LiveData delivers to an owner only once it is started,
 * which comes after the view exists.
 */
package app.pelravik;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.buzz.OfferViewModel;
import app.offers.banner.BannerItem;
import app.offers.banner.OfferPagerAdapter;
import app.offers.buzz.Buzz;
import app.offers.buzz.BuzzCarouselAdapter;
import app.util.AnalyticsTracker;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.view.AutoScrollViewPager;

import java.util.List;

public class PelraVikFragment extends Fragment implements View.OnTouchListener {
    /**
     * Set only by the two-argument constructor; read by the fetches, the carousel adapter and the
     * help dialogs.
     */
    public String customerId;
    public static final String TAG = PelraVikFragment.class.getSimpleName();
    public OfferViewModel viewModel;
    public List<Buzz> buzzItems;
    public List<BannerItem> bannerItems;
    public BuzzCarouselAdapter buzzAdapter;
    public RecyclerView buzzRecycler;
    public OfferPagerAdapter bannerAdapter;
    public AutoScrollViewPager bannerPager;
    public BaseActivity activity;

    /**
     * A fragment built by this constructor keeps activity null, so onCreate starts no fetch and
     * the banner and buzz views stay empty.
     */
    public PelraVikFragment() {
    }

    public PelraVikFragment(BaseActivity activity, String customerId) {
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment as its ViewModelStoreOwner.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(OfferViewModel.class);
        if (activity != null) {
            viewModel.fetchOffers(activity, customerId).observe(this, new BannerObserver(this));
        }

        if (activity != null) {
            viewModel.fetchBuzzList(activity, customerId).observe(this, new BuzzListObserver(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View x = inflater.inflate(R.layout.fragment_guest_landing, null);
        ((HCILApplicatioin) requireActivity().getApplicationContext()).appComponents.inject(this);

        RelativeLayout layoutPlusCar = x.findViewById(R.id.layoutPlusCar);
        buzzRecycler = x.findViewById(R.id.recycler_view_buzz);
        RelativeLayout layoutExplore = x.findViewById(R.id.layoutExplore);
        RelativeLayout layoutHelp = x.findViewById(R.id.layoutHelp);
        bannerPager = x.findViewById(R.id.banner_view_pager);
        LinearLayout layoutDot = x.findViewById(R.id.layout_dot);
        TextView textViewHondaBuzzShowAll = x.findViewById(R.id.textViewHondaBuzzShowAll);
        layoutHelp.setOnClickListener(new HelpClickListener(this));

        layoutExplore.setOnClickListener(new ExploreClickListener(this));
        bannerPager.autoScroll = true;
        bannerPager.startAutoScroll(10000);
        bannerPager.setCycle(true);
        bannerPager.setBorderAnimation(true);
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer arithmetic on the screen width: 1080 px gives 180 * 2 = 360, which selects -200;
        // 720 px gives 240, which selects -130; 900 px gives 300 and keeps the default margin.
        int dpi = (metrics.widthPixels / 6) * 2;
        if (dpi <= 240) {
            bannerPager.setPageMargin(-130);
        } else if (dpi >= 340) {
            bannerPager.setPageMargin(-200);
        }
        // Pager height is 35% of the screen height, truncated; a 2000 px screen gives 700.
        bannerPager.getLayoutParams().height = (int) (SessionUtils.getScreenHeight(getActivity()) * 0.35);
        // Starts at the banner count stored by the last BannerObserver update, a static value that
        // outlives this fragment instance.
        bannerPager.setCurrentItem(SessionUtils.statusCodeTwo);
        bannerPager.setOffscreenPageLimit(3);

        buzzRecycler.setHasFixedSize(true);
        buzzRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        textViewHondaBuzzShowAll.setOnClickListener(new ShowAllBuzzClickListener(this));

        layoutPlusCar.setOnClickListener(new AddCarClickListener(this));

        return x;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
        AnalyticsTracker.logScreenView(getActivity(), "Offers & Promotions", "Guest", getClass().getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super removes everything written into the bundle, so nothing is restored
        // from it on recreation.
        outState.clear();
    }

}
