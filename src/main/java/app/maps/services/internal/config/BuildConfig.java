package app.maps.services.internal.config;

/**
 * Constants of the map-services requests.
 */
public final class BuildConfig {
    public static final String DEFAULT_ACCEPT_HEADER = "application/json";
}
