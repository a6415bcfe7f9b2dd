/*
 * Retrofit interface with one GET for legacy distance. The API key fills the first path segment
 * before "/distance". The center and points are sent as query parameters, along with the boxed
 * route type, vehicle type, traffic flag and avoids. Retrofit leaves out a query parameter whose
 * value is null, so the boxed values can be omitted.
 */
package app.distance.legacy;

import com.weldazo.services.api.distance.legacy.model.LegacyDistanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Creates a GET call using Retrofit to fetch the legacy distance. This request gets
 * {@link LegacyDistanceResponse}.
 */
public interface LegacyDistanceService {

  /**
   * The path is relative, so a key "k" resolves to "k/distance" under the base URL.
   */
  @GET("{rest_api_key}/distance")
  Call<LegacyDistanceResponse> fetchLegacyDistance(@Header("User-Agent") String userAgent,
                                                           @Path("rest_api_key") String apiKey,
                                                           @Query("center") String center,
                                                           @Query("pts") String points,
                                                           @Query("rtype") Integer routeType,
                                                           @Query("vtype") Integer vehicleType,
                                                           @Query("with_traffic") Boolean withTraffic,
                                                           @Query("avoids") String avoids);
}
