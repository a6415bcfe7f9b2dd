// Stand-in for Firebase's FirebaseApp: the one default app the Firebase stand-ins belong to
// (there are no Firebase project settings on this machine).
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /**
     * Never throws; Firebase throws when the default app has not been initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
