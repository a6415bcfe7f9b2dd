package app.login.signin;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;

/**
 * A stateless singleton that opens the guest landing from the e-mail sign-in screen after a guest
 * login.
 */
public final class GuestLoginObserver implements Observer {
    public static final GuestLoginObserver INSTANCE = new GuestLoginObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) value;
        // A response of another type fails the cast above with a ClassCastException.
        Activity activity = SignInEmailActivity.activity;
        SessionUtils.openGuestLanding(activity, guestLoginResponse);
    }
}
