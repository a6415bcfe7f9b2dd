/*
 * Static mutable field, null until assigned; readers see the latest value.
 */
package core.config;

/**
 * The map-services REST key that the key-in-path requests send; the app sets it at start.
 */
public class ApiKeys {
    public static String restApiKey;
}
