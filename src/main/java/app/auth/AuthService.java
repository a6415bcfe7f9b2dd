/*
 * Declares the Retrofit call that requests an OAuth access token by posting client id, client
 * secret and grant type as form fields, with a caller-supplied User-Agent header.
 */
package app.auth;

import com.weldazo.services.api.auth.model.AtlasAuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthService {

  /**
   * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
   * carried in the base URL.
   */
  @FormUrlEncoded
  @POST("/api/security/oauth/token")
  Call<AtlasAuthToken> fetchToken(@Header("User-Agent") String userAgent,
                                                      @Field("client_id") String clientId,
                                                      @Field("client_secret") String clientSecret,
                                                      @Field("grant_type") String grantType);

}
