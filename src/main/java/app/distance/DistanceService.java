package app.distance;

import com.weldazo.services.api.distance.models.DistanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit interface for the distance matrix. The key goes into the path first, followed by
 * resource, profile and coordinates, all relative to the base URL.
 */
public interface DistanceService {

  /**
   * Creates a distance call using Retrofit and the provided input and baseUrl parameters.
   *
   * @param userAgent        A header representing the user agent in subsequent server requests.
   * @param resourceType    The string resource to use for the request
   * @param profileType     The string profile to use for the request
   * @param coordinates     The locations to use for the request
   * @param apiKey           The REST API key
   * @return distanceresponse
   */
  @GET("{rest_api_key}/{resource}/{profile}/{coordinates}")
  Call<DistanceResponse>
  fetchDistance(@Header("User-Agent") String userAgent, @Path("resource") String resourceType,
                @Path("profile") String profileType, @Path("coordinates") String coordinates,
                @Path("rest_api_key") String apiKey);
}
