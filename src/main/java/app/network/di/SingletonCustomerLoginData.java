/*
 * Eagerly created single instance whose getters hold nothing themselves: each reads
 * AppConfig.instance at the moment of the call, so answers change as soon as AppConfig does.
 */
package app.network.di;

import app.car.model.LoginResponse;

/**
 * The logged-in customer's data under the name several screens read it by; every value comes from
 * the one AppConfig the login fills.
 */
public final class SingletonCustomerLoginData {
    private static final SingletonCustomerLoginData instance = new SingletonCustomerLoginData();

    public static SingletonCustomerLoginData getInstance() {
        return instance;
    }

    /**
     * These three getters all return the same profile object.
     */
    public LoginResponse getSingletonCustomerLoginData() {
        return AppConfig.instance.profile;
    }

    public LoginResponse getCustomerLoginData() {
        return AppConfig.instance.profile;
    }

    public LoginResponse getProfile() {
        return AppConfig.instance.profile;
    }

    public String getBaseUrl() {
        return AppConfig.instance.getBaseUrl();
    }

    // The device type of the vehicle in view on the dashboard.
    public String getApiKey() {
        // Reads AppConfig's apiKey field.
        return AppConfig.instance.apiKey;
    }

    public String getDeviceTypeForFirebase() {
        return AppConfig.instance.deviceTypeForFirebase;
    }

    // DTCU, Dongle or UIO, as worked out from the vehicles at login.
    public String getProductType() {
        // Returns the same field as getDeviceTypeForFirebase.
        return AppConfig.instance.deviceTypeForFirebase;
    }

    public boolean isTrackStolenVehicleEnabled() {
        // Answers with AppConfig's loggedIn flag.
        return AppConfig.instance.loggedIn;
    }
}
