/*
 * Shared LiveData observer reached through INSTANCE; on each emission it only casts the value to
 * EmergencyContactResponsepojo, so a value of any other type throws ClassCastException.
 */
package app.features.profile.emergencycontact.view;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;

public final class EmergencyContactObserver implements Observer {
    public static final EmergencyContactObserver INSTANCE = new EmergencyContactObserver();

    @Override
    public final void onChanged(Object t) {
        EmergencyContactResponsepojo carsResponses = (EmergencyContactResponsepojo) t;
    }
}
