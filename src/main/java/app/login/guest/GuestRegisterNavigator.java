/*
 * Shared singleton that implements SignInContract for the guest register screen; its
 * navigationActivity ignores all three string arguments.
 */
package app.login.guest;

import android.app.Activity;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract;

public final class GuestRegisterNavigator implements SignInContract {
    /**
     * It holds no state, so one instance serves every caller.
     */
    public static final GuestRegisterNavigator INSTANCE = new GuestRegisterNavigator();

    @Override // com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInContract
    public final void navigationActivity(String str, String str2, String str3) {
        // Only reads the current activity; nothing else happens here.
        Activity activity = GuestRegisterActivity.activity;
    }
}
