/*
 * A LiveData observer that ignores the emitted value and, on every change, logs through Timber the
 * token given to its constructor.
 */
package app.devicetoken;

import androidx.lifecycle.Observer;

public final class TokenLoggingObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        String deviceToken = this.token;
        timber.log.Timber.d("login success call device token%s", deviceToken);
    }

    public TokenLoggingObserver(String str) {
        this.token = str;
    }

    public final String token;
}
