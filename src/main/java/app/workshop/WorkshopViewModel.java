package app.workshop;

import android.app.Application;
import android.content.SharedPreferences;

import app.coroutines.r;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;

import javax.inject.Inject;

/**
 * Holds the workshop result for observers. The presenter field is not set here and stays null
 * until assigned.
 */
public class WorkshopViewModel extends c0.o.a {
    @Inject
    public SharedPreferences prefs;
    public WorkshopPresenter presenter;
    public r<IWorkshopResponsePojo> workshopLiveData = new r<>();

    public WorkshopViewModel(Application application) {
        // Injection fills prefs, which WorkshopApiCallback reads when a 402 sends the user back to
        // login.
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }
}
