/*
 * One shared, mutable holder; clientId and clientSecret stay null until assigned.
 */
package config;

/**
 * The map-services client credentials the OAuth token request sends.
 */
public class SdkConfig {
    public static final SdkConfig instance = new SdkConfig();

    public String clientId;
    public String clientSecret;
    public String grantType = "client_credentials";
}
