/*
 * View model for the offer screen, holding three LiveData streams: banners, buzzes, and the result
 * of marking a buzz viewed. Each method builds a fresh OfferPresenter and stores it in presenter.
 * Offline, it shows a toast; otherwise it shows progress and enqueues a Retrofit call whose
 * callback posts to the matching LiveData. Every method returns its LiveData before the reply
 * arrives, so callers must observe it. Each request authenticates with the refresh token read from
 * preferences and decrypted with the activity.
 */
package app.buzz;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;
import app.offers.banner.BannerList;
import app.offers.buzz.BuzzList;
import app.offers.buzz.BuzzStatus;
import app.network.di.SingletonCustomerLoginData;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.MutableLiveData;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class OfferViewModel extends androidx.lifecycle.AndroidViewModel {
    public MutableLiveData<BuzzList> buzzLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> buzzStatusLiveData = new MutableLiveData<>();
    public SharedPreferences preferences;
    public OfferPresenter presenter;
    /**
     * Holds the latest banner list. Observers receive it only after a request completes with an
     * inner status of 200.
     */
    public MutableLiveData<BannerList> offersLiveData = new MutableLiveData<>();

    /**
     * Repeated calls return the same LiveData instance, so an observer attached earlier also
     * receives later results.
     */
    public LiveData<BannerList> fetchOffers(final BaseActivity activity, String primaryCustomerId) {
        // A new presenter per call replaces the previous one in presenter. The Retrofit callback
        // keeps its own reference.
        OfferPresenter offerPresenter = new OfferPresenter(activity);
        this.presenter = offerPresenter;
        // On code 200 the BannerList is posted with postValue. On 402 the session is reset and
        // login opened with this view model's injected preferences. Any other code posts nothing.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiSuccess(Object data, Headers header, Status responseStatus) {
                BannerList bannerList = (BannerList) data;
                if (responseStatus.getCode().intValue() == 200) {
                    OfferViewModel.this.offersLiveData.postValue(bannerList);
                } else if (responseStatus.getCode().intValue() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, OfferViewModel.this.preferences);
                }
            }
        };
        // The offline check comes before showProgress, so no progress indicator appears that no
        // callback would later dismiss.
        if (offerPresenter.isOffline()) {
            offerPresenter.showToast("Internet Connection Unavailable");
        } else {
            offerPresenter.showProgress(R.string.loading);
            // The same primaryCustomerId fills two arguments of getBannerDetails.
            offerPresenter.apiService.getBannerDetails(SecureStorage.decrypt(offerPresenter.activity, SessionUtils.getRefreshToken(offerPresenter.preferences)), primaryCustomerId, primaryCustomerId).enqueue(new BannerListCallback(offerPresenter, callback));
        }
        // Returned immediately. While offline, nothing new is posted and any earlier value stays
        // in place.
        return this.offersLiveData;
    }

    /**
     * Same flow as fetchOffers, but for buzzes, with a string-resource offline message and an
     * extra vehicle argument.
     */
    public LiveData<BuzzList> fetchBuzzList(final BaseActivity activity, String primaryCustomerId) {
        OfferPresenter offerPresenter = new OfferPresenter(activity);
        this.presenter = offerPresenter;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiSuccess(Object data, Headers header, Status responseStatus) {
                BuzzList buzzList = (BuzzList) data;
                if (responseStatus.getCode().intValue() == 200) {
                    OfferViewModel.this.buzzLiveData.postValue(buzzList);
                } else if (responseStatus.getCode().intValue() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, OfferViewModel.this.preferences);
                }
            }
        };
        if (offerPresenter.isOffline()) {
            offerPresenter.showToast(offerPresenter.getString(R.string.no_network_toast_message));
        } else {
            offerPresenter.showProgress(R.string.loading);
            // Falls back to an empty string when the stored device type is null or empty. For
            // example, a null device type sends "".
            String selectedVehicle = SingletonCustomerLoginData.getInstance().getDeviceTypeForFirebase() != null && !SingletonCustomerLoginData.getInstance().getDeviceTypeForFirebase().equals("") ? SingletonCustomerLoginData.getInstance().getDeviceTypeForFirebase() : "";
            offerPresenter.apiService.getBuzzDetails(SecureStorage.decrypt(offerPresenter.activity, SessionUtils.getRefreshToken(offerPresenter.preferences)), primaryCustomerId, primaryCustomerId, selectedVehicle).enqueue(new BuzzListCallback(offerPresenter, callback));
        }
        // Returned before the request completes; the BuzzList arrives later through buzzLiveData.
        return this.buzzLiveData;
    }

    /**
     * Marks a buzz as read for the customer; a 200 reply is posted to buzzStatusLiveData.
     */
    public LiveData<BaseResponse> updateBuzzView(final BaseActivity activity, BuzzStatus buzzStatus, String customerId) {
        // Replaces presenter just like the fetch methods, so presenter always refers to the most
        // recent call's instance.
        OfferPresenter offerPresenter = new OfferPresenter(activity);
        this.presenter = offerPresenter;
        if (offerPresenter.isOffline()) {
            offerPresenter.showToast(offerPresenter.getString(R.string.no_network_toast_message));
        } else {
            offerPresenter.showProgress(R.string.loading);
            // Sends both the customerId argument and the customer id stored in preferences,
            // decrypted. Results go through a named ViewModelApiCallback rather than an inline
            // one.
            offerPresenter.apiService.updateBuzzViewStatus(SecureStorage.decrypt(offerPresenter.activity, SessionUtils.getRefreshToken(offerPresenter.preferences)),
                    customerId, SecureStorage.decrypt(offerPresenter.activity, SessionUtils.getCustomerId(offerPresenter.preferences)), buzzStatus)
                    .enqueue(new BuzzStatusCallback(offerPresenter, new ViewModelApiCallback(this, activity)));
        }
        // Observers see the status response only when the inner code is 200.
        return this.buzzStatusLiveData;
    }

    /**
     * The application's dependency component injects this instance's fields during construction,
     * before any fetch method runs.
     */
    public OfferViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }
}
