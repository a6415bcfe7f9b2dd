/*
 * A stateless LiveData observer shared through INSTANCE; on each change it ignores the value and
 * writes one Timber debug line.
 */
package app.devicetoken;

import androidx.lifecycle.Observer;

public final class LoginSuccessObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        timber.log.Timber.d("login success call device token");
    }

    public static final LoginSuccessObserver INSTANCE = new LoginSuccessObserver();
}
