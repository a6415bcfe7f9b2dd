// Stand-in for Play Core's AppUpdateInfo (see AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

/**
 * Play Core's AppUpdateInfo also reports install status and allowed update types, which this stub
 * omits.
 */
public class AppUpdateInfo {
    private final String packageName;
    private final int updateAvailability;

    AppUpdateInfo(String packageName, int updateAvailability) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
