/*
 * Builds a user agent of the form "Android/<release> (<model>)" from the device's build values.
 */
package util;

import android.os.Build;

/**
 * Values the map-services requests send about the client.
 */
public class SdkUtils {

    public static String getUserAgent() {
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
    }
}
