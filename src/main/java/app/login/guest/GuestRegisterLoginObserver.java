package app.login.guest;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

/**
 * A stateless singleton for the guest register screen: opens the guest landing after a guest login.
 */
public final class GuestRegisterLoginObserver implements Observer {
    public static final GuestRegisterLoginObserver INSTANCE = new GuestRegisterLoginObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) value;
        Activity activity = GuestRegisterActivity.activity;
        SessionUtils.openGuestLanding(activity, guestLoginResponse);
    }
}
