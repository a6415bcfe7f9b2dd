/*
 * Shared singleton that implements SignInContract for LoginAsDiferUserActivity; its
 * navigationActivity ignores all three string arguments.
 */
package app.login.newlogin;

import android.app.Activity;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract;

public final class LoginAsDiferUserNavigator implements SignInContract {
    /**
     * It holds no state, so one instance serves every caller.
     */
    public static final LoginAsDiferUserNavigator INSTANCE = new LoginAsDiferUserNavigator();

    @Override // com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract
    public final void navigationActivity(String str, String str2, String str3) {
        // Only reads the current activity; nothing else happens here.
        Activity activity = LoginAsDiferUserActivity.currentActivity;
    }
}
