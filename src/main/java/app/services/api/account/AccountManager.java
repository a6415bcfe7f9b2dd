/*
 * An eagerly created shared instance; callers set and read accessToken directly.
 */
package app.services.api.account;

/**
 * Holds the map-services access token shared by every request that sends one.
 */
public class AccountManager {
    public static final AccountManager instance = new AccountManager();

    public String accessToken;
}
