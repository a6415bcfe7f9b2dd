package app.login.signin;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;

/**
 * A stateless singleton that accepts a guest login response but acts on neither the response nor
 * the activity.
 */
public final class GuestLoginObserver implements Observer {
    public static final GuestLoginObserver INSTANCE = new GuestLoginObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only casts the response and reads the current activity.
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) obj;
        // A response of another type fails the cast above with a ClassCastException.
        Activity activity = SignInEmailActivity.activity;
    }
}
