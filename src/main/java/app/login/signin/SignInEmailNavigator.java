/*
 * Shared singleton that implements SignInContract for the e-mail sign-in screen; its
 * navigationActivity ignores all three string arguments.
 */
package app.login.signin;

import android.app.Activity;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract;

public final class SignInEmailNavigator implements SignInContract {
    /**
     * It holds no state, so a single instance is reused by every caller.
     */
    public static final SignInEmailNavigator INSTANCE = new SignInEmailNavigator();

    @Override // com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract
    public final void navigationActivity(String str, String str2, String str3) {
        // Only reads the current activity; nothing else happens here.
        Activity activity = SignInEmailActivity.activity;
    }
}
