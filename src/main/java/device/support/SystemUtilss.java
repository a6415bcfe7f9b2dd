/*
 * Static helpers answering device-capability questions; the class cannot be instantiated.
 */
package device.support;

import android.content.Context;

import androidx.biometric.BiometricManager;

import app.util.NetworkUtils;

/**
 * What the device offers: a network connection and a usable fingerprint / face sensor.
 */
public final class SystemUtilss {

    private SystemUtilss() {
    }

    public static boolean isConnected(Context context) {
        // Delegates to NetworkUtils and returns its answer unchanged.
        return NetworkUtils.isConnected(context);
    }

    /**
     * True when a strong or weak biometric is enrolled and can be used now.
     */
    public static boolean isFingerPrintCapable(Context context) {
        // Any other status, such as missing hardware or nothing enrolled, gives false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
