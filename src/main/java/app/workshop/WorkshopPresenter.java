/*
 * An ActivityPresenter for the workshop screens whose constructor passes the activity up and then
 * has the application component fill the three injected fields; WorkshopViewModel and
 * WorkshopResponseCallback use them.
 */
package app.workshop;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import api.ConnectedCarsApi;

import javax.inject.Inject;

public class WorkshopPresenter extends ActivityPresenter {
    @Inject
    public Context context;
    @Inject
    public SharedPreferences prefs;
    @Inject
    public ConnectedCarsApi apiService;

    public WorkshopPresenter(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }
}
