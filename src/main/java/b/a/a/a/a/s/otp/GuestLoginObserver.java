/*
 * Passes each guest login response straight to the session helper. It uses the OTP screen's static
 * current activity as the screen argument.
 */
package b.a.a.a.a.s.otp;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

/**
 * Shared observer for guest login responses: opens the guest landing.
 */
public final class GuestLoginObserver implements Observer {
    public static final GuestLoginObserver INSTANCE = new GuestLoginObserver();

    @Override
    public final void onChanged(Object obj) {
        GuestLoginResponse guestLoginResponse = (GuestLoginResponse) obj;
        // The static field is read on every emission, so the value set most recently is used; the
        // response is passed on unchecked, including null.
        Activity activity = VerifyOtpActivity.currentActivity;
        SessionUtils.openGuestLanding(activity, guestLoginResponse);
    }
}
