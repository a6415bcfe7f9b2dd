// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the push token is made on this
// machine (random, kept in memory until deleted); there is no messaging server here.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;
    private boolean autoInitEnabled = true;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    public synchronized void setAutoInitEnabled(boolean enabled) {
        // Only stored; getToken ignores it, while Firebase Messaging fetches a token on its own
        // when auto-init is turned on.
        autoInitEnabled = enabled;
    }

    public synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
