/*
 * Passes each guest-login result to SessionUtils.openGuestLanding, with the static
 * LoginAsDiferUserActivity.currentActivity as the host.
 */
package app.login.newlogin;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;

/**
 * A stateless singleton that opens the guest landing after a logged-out guest logs in again.
 */
public final class LoginAsDiferGuestObserver implements Observer {
    /**
     * One shared instance suffices because onChanged takes all it uses from the value and a static
     * field.
     */
    public static final LoginAsDiferGuestObserver INSTANCE = new LoginAsDiferGuestObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) value;
        // The static field is read at every change, so the screen it names at that moment is used.
        Activity activity = LoginAsDiferUserActivity.currentActivity;
        SessionUtils.openGuestLanding(activity, guestLoginResponse);
    }
}
