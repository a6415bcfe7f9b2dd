/*
 * Gives the explore list screen's presenter the API client, the shared preferences and a context,
 * injected from the application's component.
 */
package app.explorelist;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;
import api.ConnectedCarsApi;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import javax.inject.Inject;

public class ExploreListPresenter extends ActivityPresenter {


    @Inject public ConnectedCarsApi repository;

    @Inject public SharedPreferences prefs;
    @Inject public Context context;

    /**
     * Injection runs in the constructor, so the fields are set once construction ends; the
     * activity's application context must be an HCILApplicatioin.
     */
    public ExploreListPresenter(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }
}
