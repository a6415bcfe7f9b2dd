/*
 * Presenter that gets its preferences and API client injected from the application's component
 * when it is constructed. It relies on ActivityPresenter for the activity, the offline check,
 * toasts and string lookup.
 */
package app.remote.engine;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;
import api.ConnectedCarsApi;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

/**
 * Holds the injected API client and preferences used to send remote operations.
 */
public class RemoteRequestHelper extends ActivityPresenter {
    /**
     * Filled by the injection call in the constructor, so it can be used right after construction.
     */
    public SharedPreferences prefs;
    public ConnectedCarsApi api;

    public Context context;

    public RemoteRequestHelper(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }
}
