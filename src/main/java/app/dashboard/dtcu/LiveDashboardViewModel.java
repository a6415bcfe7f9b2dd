/*
 * Holds the live dashboard response in a MutableLiveData that observers can watch. The constructor
 * asks the application's component to inject this view model, so the application context must be
 * an HCILApplicatioin.
 */
package app.dashboard.dtcu;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;

public class LiveDashboardViewModel extends AndroidViewModel {

    public MutableLiveData<LiveDashboardResponsePojo> dashboardLiveData = new MutableLiveData<>();

    public LiveDashboardViewModel(Application application) {
        super(application);

        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }
}
