package app.login.guest;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

/**
 * A stateless singleton for the guest register screen. It casts the guest login response and reads
 * the activity, but does nothing with either.
 */
public final class GuestRegisterLoginObserver implements Observer {
    public static final GuestRegisterLoginObserver INSTANCE = new GuestRegisterLoginObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only casts the response and reads the current activity.
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) obj;
        Activity activity = GuestRegisterActivity.activity;
    }
}
