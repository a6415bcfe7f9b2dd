/*
 * Copies emergency contact numbers from an observed list into the splash screen's
 * emergencyContacts collection and skips numbers already there, so repeated emissions of the same
 * rows add nothing.
 */
package app.splash;

import app.data.local.EmergencyContact2;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import java.util.List;
import java.util.Objects;

public final class SplashFavouritesObserver implements androidx.lifecycle.Observer {
    public final SplashActivity splashActivity;
    public SplashFavouritesObserver(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
    @Override
    public final void onChanged(Object p) {
        SplashActivity activity = splashActivity;
        // An empty list leaves the collection untouched, and a null emission would throw at
        // isEmpty below.
        List<EmergencyContact2> contacts = (List<EmergencyContact2>)p;
        Objects.requireNonNull(activity);
        if (!contacts.isEmpty()) {
            for (EmergencyContact2 e : contacts) {
                // The contains check keeps one entry per number, so two rows holding the same
                // number add it once.
                if (!activity.emergencyContacts.contains(e.emergencyContactNo)) {
                    activity.emergencyContacts.add(e.emergencyContactNo);
                }
            }
        }
    }
}
