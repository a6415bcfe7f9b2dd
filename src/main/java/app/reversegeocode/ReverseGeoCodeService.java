package app.reversegeocode;

import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for reverse geocoding service, service is provided by Retrofit. A GET declaration
 * with this interface creates a call for fetching a reverse geocoding query.
 *
 */
public interface ReverseGeoCodeService {

  /**
   * Fetch ReverseGeoCoding
   *
   * @param userAgent   A header representing the user agent in subsequent server requests.
   * @param apiKey      REST API key
   * @param latitude     latitude to reverse geocode
   * @param longitude    longitude to reverse geocode
   * @return call with type of PlaceResponse
   */
  @GET("{restAPIKey}/rev_geocode")
  Call<PlaceResponse> fetchReverseGeoCode(
    @Header("User-Agent") String userAgent, @Path("restAPIKey") String apiKey,
    @Query("lat") double latitude, @Query("lng") double longitude);
}
