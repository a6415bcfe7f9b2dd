/*
 * Small helpers for map-services requests.
 */
package util;

import app.services.api.account.AccountManager;

/**
 * Helpers of the map-services requests.
 */
public class ServiceUtils {

    public static String getAccessToken() {
        return AccountManager.instance.accessToken;
    }

    public static boolean isValidKey(String key) {
        // Null, empty and whitespace-only keys are invalid; " a " counts as valid, since trimming
        // only affects the check.
        return key != null && !key.trim().isEmpty();
    }
}
