/*
 * Presenter base for emergency contacts. The application's component fills its API client, shared
 * preferences and application context by field injection during construction.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;
import api.ConnectedCarsApi;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import javax.inject.Inject;

public class EmergencyContactRepository extends ActivityPresenter {
    @Inject
    public ConnectedCarsApi apiService;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Context app_context;

    public EmergencyContactRepository(BaseActivity activity) {
        // The activity's application context must be HCILApplicatioin, or the cast on the next
        // line throws.
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }
}
