package app.workshop;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.SecureStorage;
import app.util.SessionUtils;
import app.zalverel.viewmodel.ZalveRelViewModel;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;

import javax.inject.Inject;

/**
 * The view model of WebViewActivity: holds the workshop result for observers and fetches the
 * page data. The presenter field is set by fetchWorkshopUrl.
 */
public class WorkshopViewModel extends androidx.lifecycle.AndroidViewModel {
    @Inject
    public SharedPreferences prefs;
    public WorkshopPresenter presenter;
    public MutableLiveData<IWorkshopResponsePojo> workshopLiveData = new MutableLiveData<>();

    public WorkshopViewModel(Application application) {
        // Injection fills prefs, which WorkshopApiCallback reads when a 402 sends the user back to
        // login.
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }

    /**
     * Asks the backend for the iWorkshop page of the car and tag; the page arrives in
     * workshopLiveData.
     */
    public LiveData<IWorkshopResponsePojo> fetchWorkshopUrl(String primaryCustomerId, BaseActivity activity,
                                                            String vinNumber, String tag) {
        presenter = new WorkshopPresenter(activity);
        if (presenter.isOffline()) {
            presenter.showToast(R.string.no_network_toast_message);
        } else {
            presenter.showProgress(R.string.loading);
            presenter.apiService.getIWorkshopUrl(
                    SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(prefs)),
                    SecureStorage.decrypt(activity, SessionUtils.getCustomerId(prefs)),
                    primaryCustomerId, vinNumber, tag)
                    .enqueue(new WorkshopResponseCallback(presenter, new WorkshopApiCallback(this, activity)));
        }
        return workshopLiveData;
    }

    /**
     * The share link of a trip diary, fetched as the trip diary screens do.
     */
    public LiveData fetchShareTripData(String primaryCustomerId, BaseActivity activity, String vinNumber,
                                       String zalveRelId) {
        return new ZalveRelViewModel(getApplication()).shareTrip(primaryCustomerId, activity, vinNumber, zalveRelId);
    }
}
