package app.auth;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.google.auto.value.AutoValue;
import com.weldazo.services.api.auth.model.AtlasAuthToken;

import app.ServiceRequest;
import config.SdkConfig;
import retrofit2.Call;
import util.SdkUtils;

/**
 * Class representing an Authentication request with its associated configuration.
 *
 * <p>Use this class to fetch an access token using the client credentials held in
 * {@link SdkConfig}.
 */
@AutoValue
public abstract class Authentication extends ServiceRequest<AtlasAuthToken, AuthService> {
  public static final String BASE_URL = "advancedmaps/v1/";
  public Authentication() {
    super(AuthService.class);
  }

  /**
   * Builder class for the Authentication object.
   */
  public abstract static class AuthenticationBuilder {

    /**
     * Builds the Authentication object.
     *
     * @return Authentication object
     * @throws IllegalStateException if the base URL is not set
     */
    public Authentication build() {
      // The cast only succeeds for builders made by builder(); any other AuthenticationBuilder
      // subclass throws ClassCastException.
      AuthenticationAutoValue.AuthenticationConfigBuilder builder =
              (AuthenticationAutoValue.AuthenticationConfigBuilder) this;
      String missing;
      // Only baseUrl is required. Its leading space makes the message read "Missing required
      // properties: baseUrl".
      if (builder.baseUrl == null) {
        missing = " baseUrl";
      } else {
        missing = "";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AuthenticationAutoValue(builder.baseUrl);
    }
  }

  /**
   * Creates a new builder preset with the default base URL.
   *
   * @return builder for the Authentication object
   */
  public static AuthenticationBuilder builder() {
    AuthenticationAutoValue.AuthenticationConfigBuilder builder =
            new AuthenticationAutoValue.AuthenticationConfigBuilder();
    // Presetting BASE_URL means build() cannot fail unless the caller later sets baseUrl to null.
    builder.baseUrl = HCILApplicatioin.mapServicesUrl + BASE_URL;
    return builder;
  }

  /**
   * Generates and returns initialized Call
   *
   * @return initialized service call
   */
  @Override
  public Call<AtlasAuthToken> initializeCall() {
    // Passes false to getService, unlike VectorKey, which passes true.
    AuthService service = getService(false);
    String userAgent = SdkUtils.getUserAgent();
    // Credentials come from the shared SdkConfig instance at call time, so they must be set before
    // this call is initialized.
    SdkConfig config = SdkConfig.instance;
    return service.fetchToken(userAgent, config.clientId, config.clientSecret, config.grantType);
  }

  @Override
  public abstract String baseUrl();
}
