/*
 * Retrofit interface whose single GET takes its whole target URL from mapUrl and returns an
 * untyped body.
 */
package app.hateoas;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Fetch API rest hateoas nearby.
 *
 */
public interface HateoasNearbyService {

  @GET
  Call<Object> fetchHateoasNearby(@Header("User-Agent") String userAgent,
                                          @Url String mapUrl);
}
