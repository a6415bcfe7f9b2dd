package app.eloc;

import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for the place detail service, service is provided by Retrofit. A GET declaration
 * with this interface creates a call for fetching place details.
 */
public interface PlaceDetailService {

  /**
   * Gets Place details
   *
   * @param userAgent   A header representing the user agent in subsequent server requests.
   * @param apiKey      REST API key
   * @param place_id     id of the place
   * @return call with type of PlaceResponse
   */
  @GET("{restAPIKey}/place_detail")
  Call<PlaceResponse> fetchPlaceDetail(
    @Header("User-Agent") String userAgent, @Path("restAPIKey") String apiKey, @Query("place_id") String place_id);
}
