/*
 * Holds the explore response in live data, so observers get it across configuration changes.
 * Shared preferences are injected from the application's component.
 */
package app.explorelist;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import javax.inject.Inject;

public class ExploreListViewModel extends androidx.lifecycle.AndroidViewModel {

    @Inject public SharedPreferences prefs;

    /**
     * ExploreApiCallback writes here through postValue.
     */
    public MutableLiveData<ExploreListResponse> exploreLiveData = new MutableLiveData<>();


    public ExploreListViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }


}
