package app.features.profile.emergencycontact.view;

import app.coroutines.s;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;

/**
 * Shared observer for emergency contact responses.
 */
public final class EmergencyContactObserver implements s {
    public static final EmergencyContactObserver INSTANCE = new EmergencyContactObserver();

    @Override
    public final void onChanged(Object t) {
        // The response is cast and then not used, so updates change nothing on screen.
        EmergencyContactResponsepojo carsResponses = (EmergencyContactResponsepojo) t;
    }
}
