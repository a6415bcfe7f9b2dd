// Stand-in for Firebase's FirebaseInstanceId: deleting the instance id drops the push token made
// by the FirebaseMessaging stand-in, so the next getToken makes a new one.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * The app argument is ignored; Firebase keeps one instance per FirebaseApp.
     */
    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public void deleteInstanceId() throws IOException {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
