// Stand-in for Play Core's AppUpdateManagerFactory (in-app updates): there is no Play Store on
// this machine, so the manager always reports that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getPackageName());
    }
}
