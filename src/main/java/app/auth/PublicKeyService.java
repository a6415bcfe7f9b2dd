/*
 * Declares a Retrofit GET for the vector-map public key token, sending only a User-Agent header;
 * the path comes from VectorKey.
 */
package app.auth;

import com.weldazo.services.api.auth.model.PublicKeyToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PublicKeyService {

  @GET(VectorKey.BASE_URL)
  Call<PublicKeyToken> fetchPublicKey(@Header("User-Agent") String userAgent);
}
