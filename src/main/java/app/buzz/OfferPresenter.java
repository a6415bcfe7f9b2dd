/*
 * Presenter tied to one activity; its API service, context and preferences fields are filled by
 * the application's dependency component during construction, and the offer view model and
 * callbacks use it for requests, progress and toasts.
 */
package app.buzz;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;
import api.ConnectedCarsApi;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

public class OfferPresenter extends ActivityPresenter {
    public ConnectedCarsApi apiService;
    public Context context;
    public SharedPreferences preferences;

    public OfferPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        ((HCILApplicatioin) baseActivity.getApplicationContext()).appComponents.inject(this);
    }
}
