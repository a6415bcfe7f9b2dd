package app.features.devicetoken;

import app.coroutines.s;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

/**
 * Shared observer that only logs each login response.
 */
public final class LoginSuccessObserver implements s {
    public static final LoginSuccessObserver INSTANCE = new LoginSuccessObserver();

    @Override
    public final void onChanged(Object t) {
        BaseResponse baseResponse = (BaseResponse) t;
        l0.a.a.a("login success call device token", new Object[0]);
    }
}
