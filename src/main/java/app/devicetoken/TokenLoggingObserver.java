package app.devicetoken;

import app.coroutines.s;

/**
 * Logs the captured device token whenever the observed value changes. The value itself is ignored.
 */
public final class TokenLoggingObserver implements s {
    @Override
    public final void onChanged(Object obj) {
        String deviceToken = this.token;
        l0.a.a.a("login success call device token%s", deviceToken);
    }

    public TokenLoggingObserver(String str) {
        this.token = str;
    }

    public final String token;
}
