/*
 * Sign-in contract whose navigation callback ignores all three arguments and navigates nowhere. It
 * only reads the OTP screen's static activity into an unused local.
 */
package b.a.a.a.a.s.otp;

import android.app.Activity;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract;

public final class NoOpSignInContract implements SignInContract {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NoOpSignInContract INSTANCE = new NoOpSignInContract();

    @Override
    public final void navigationActivity(String str, String str2, String str3) {
        Activity activity = VerifyOtpActivity.currentActivity;
    }
}
