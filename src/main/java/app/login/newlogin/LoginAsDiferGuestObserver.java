package app.login.newlogin;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;

/**
 * A stateless singleton that casts the guest login response and reads the current activity, but
 * acts on neither.
 */
public final class LoginAsDiferGuestObserver implements Observer {
    public static final LoginAsDiferGuestObserver INSTANCE = new LoginAsDiferGuestObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only casts the response and reads the current activity.
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) obj;
        Activity activity = LoginAsDiferUserActivity.currentActivity;
    }
}
