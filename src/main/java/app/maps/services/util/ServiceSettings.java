/*
 * Supplies the REST key from ApiKeys.restApiKey, read again on each call.
 */
package app.maps.services.util;

import core.config.ApiKeys;

/**
 * Settings of the map-services requests.
 */
public class ServiceSettings {

    public static String getApiKey() {
        return ApiKeys.restApiKey;
    }
}
