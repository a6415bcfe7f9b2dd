package app.explorelist;

import android.app.Application;
import android.content.SharedPreferences;

import app.coroutines.r;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import javax.inject.Inject;

/**
 * Holds the explore response for observers and the preferences used when a session resets.
 */
public class ExploreListViewModel extends c0.o.a {

    @Inject public SharedPreferences prefs;

    public r<ExploreListResponse> exploreLiveData = new r<>();


    public ExploreListViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }


}
