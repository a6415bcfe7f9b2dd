package app.buzz;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;
import app.offers.banner.BannerList;
import app.offers.buzz.BuzzList;
import app.mobile.shared.core.util.HeaderUtils;
import app.util.SessionUtils;

import app.coroutines.r;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

/**
 * Holds LiveData for banners, buzzes and buzz status. Each fetch replaces the presenter with a new
 * one bound to the calling activity.
 */
public class OfferViewModel extends c0.o.a {
    public r<BuzzList> buzzLiveData = new r<>();
    public r<BaseResponse> buzzStatusLiveData = new r<>();
    public SharedPreferences preferences;
    public OfferPresenter presenter;
    public r<BannerList> offersLiveData = new r<>();

    /**
     * Returns the same LiveData on every call. Observers keep receiving later results, and when
     * offline nothing new is posted.
     */
    public LiveData<BannerList> fetchOffers(final BaseActivity activity, String primaryCustomerId) {
        OfferPresenter offerPresenter = new OfferPresenter(activity);
        this.presenter = offerPresenter;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiSuccess(Object data, Headers header, Status responseStatus) {
                BannerList bannerList = (BannerList) data;
                // The callback only fires for status 200, so the 402 branch is reached only if
                // another caller passes a different status.
                if (responseStatus.getCode().intValue() == 200) {
                    OfferViewModel.this.offersLiveData.j(bannerList);
                } else if (responseStatus.getCode().intValue() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, OfferViewModel.this.preferences);
                }
            }
        };
        if (offerPresenter.isOffline()) {
            offerPresenter.showToast("Internet Connection Unavailable");
        } else {
            offerPresenter.showProgress(R.string.loading);
            // The customer ID is passed twice, filling two request parameters.
            offerPresenter.apiService.getBannerList(HeaderUtils.buildHeaders(offerPresenter.activity, SessionUtils.getAccessToken(offerPresenter.preferences)), primaryCustomerId, primaryCustomerId).I(new BannerListCallback(offerPresenter, callback));
        }
        // Returned right away; the value arrives later through the asynchronous callback.
        return this.offersLiveData;
    }

    public LiveData<BuzzList> fetchBuzzList(final BaseActivity activity, String primaryCustomerId) {
        OfferPresenter offerPresenter = new OfferPresenter(activity);
        this.presenter = offerPresenter;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiSuccess(Object data, Headers header, Status responseStatus) {
                BuzzList buzzList = (BuzzList) data;
                if (responseStatus.getCode().intValue() == 200) {
                    OfferViewModel.this.buzzLiveData.j(buzzList);
                } else if (responseStatus.getCode().intValue() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, OfferViewModel.this.preferences);
                }
            }
        };
        if (offerPresenter.isOffline()) {
            offerPresenter.showToast(offerPresenter.getString(R.string.no_network_toast_message));
        } else {
            offerPresenter.showProgress(R.string.loading);
            // A null or empty selected vehicle both become an empty string, so the request never
            // gets null here.
            String selectedVehicle = SessionUtils.getSelectedVehicle(offerPresenter.preferences) != null && !SessionUtils.getSelectedVehicle(offerPresenter.preferences).equals("") ? SessionUtils.getSelectedVehicle(offerPresenter.preferences) : "";
            offerPresenter.apiService.getBuzzList(HeaderUtils.buildHeaders(offerPresenter.activity, SessionUtils.getAccessToken(offerPresenter.preferences)), primaryCustomerId, primaryCustomerId, selectedVehicle).I(new BuzzListCallback(offerPresenter, callback));
        }
        return this.buzzLiveData;
    }

    /**
     * Preferences are injected here; the 402 handlers above depend on them.
     */
    public OfferViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).components.inject(this);
    }
}
