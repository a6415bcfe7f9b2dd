/*
 * Sign-in contract implementation that ignores all three strings passed to navigationActivity and
 * only calls reset on the wrapped sign-in activity.
 */
package app.signin.handlers;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract;

public final class SignInNavigator implements SignInContract {
    public final NewSignInActivity activity;

    @Override
    public final void navigationActivity(String str, String str2, String str3) {
        this.activity.reset();
    }

    public SignInNavigator(NewSignInActivity newSignInActivity) {
        this.activity = newSignInActivity;
    }
}
