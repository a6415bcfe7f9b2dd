/*
 * Holds process-wide mutable settings and login state in one eagerly created instance; fields are
 * read and written directly, with no synchronization.
 */
package app.network.di;

import app.car.model.LoginResponse;

public class AppConfig {

    public static final AppConfig instance = new AppConfig();
    public String baseUrl;
    public String apiKey;
    public String getBaseUrl() {
        // Gives an empty string while no base URL is set, so callers never receive null.
        return baseUrl != null ? baseUrl : "";
    }

    public boolean loggedIn;
    public LoginResponse profile;
    // The customer's product type (DTCU, Dongle or UIO) worked out from the vehicles at login.
    public String deviceTypeForFirebase;

    public static AppConfig getInstance() {
        return instance;
    }
}
