/*
 * Stateless LiveData observer shared through INSTANCE; each emitted BaseResponse triggers one
 * fixed debug log line that carries no token or response data.
 */
package app.features.devicetoken;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class LoginSuccessObserver implements Observer {
    public static final LoginSuccessObserver INSTANCE = new LoginSuccessObserver();

    @Override
    public final void onChanged(Object t) {
        BaseResponse baseResponse = (BaseResponse) t;
        timber.log.Timber.d("login success call device token", new Object[0]);
    }
}
