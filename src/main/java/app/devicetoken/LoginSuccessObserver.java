package app.devicetoken;

import app.coroutines.s;

/**
 * A stateless observer that only logs, so one shared instance is enough.
 */
public final class LoginSuccessObserver implements s {
    @Override
    public final void onChanged(Object obj) {
        l0.a.a.a("login success call device token");
    }

    public static final LoginSuccessObserver INSTANCE = new LoginSuccessObserver();
}
