package app.auth;

import com.google.auto.value.AutoValue;
import com.weldazo.services.api.auth.model.PublicKeyToken;

import app.ServiceRequest;
import retrofit2.Call;
import util.SdkUtils;

/**
 * Request that fetches the public key token for vector maps.
 */
@AutoValue
public abstract class VectorKey extends ServiceRequest<PublicKeyToken, PublicKeyService> {

  /**
   * Absolute URL, used directly by PublicKeyService's GET annotation, so the request ignores
   * baseUrl().
   */
  static final String BASE_URL = "/api/vectorMaps/public";

  public VectorKey() {
    super(PublicKeyService.class);
  }

  /**
   * Generates and returns initialized Call
   *
   * @return initialized service call
   */
  @Override
  public Call<PublicKeyToken> initializeCall() {
    // Passes true to getService, unlike Authentication, which passes false.
    return getService(true).fetchPublicKey(SdkUtils.getUserAgent());
  }

  @Override
  public abstract String baseUrl();

}
