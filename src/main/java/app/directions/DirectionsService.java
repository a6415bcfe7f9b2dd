/*
 * Declares one Retrofit GET that builds the route URL from the key, routing profile and
 * coordinates path segments and returns the parsed directions.
 */
package app.directions;

import com.mapbox.api.directions.v5.models.DirectionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for driving directions; the REST key goes into the path.
 */
public interface DirectionsService {

    /**
     * Coordinates are inserted without encoding, so the caller must pass them already in URL-ready
     * form; Retrofit leaves out any query parameter passed as null.
     */
    @GET("{rest_api_key}/route_adv/{profile}/{coordinates}")
    Call<DirectionsResponse> fetchDirections(@Header("User-Agent") String userAgent,
                                             @Path("rest_api_key") String apiKey,
                                             @Path("profile") String profile,
                                             @Path(value = "coordinates", encoded = true) String coordinates,
                                             @Query("steps") Boolean steps,
                                             @Query("alternatives") Boolean alternatives,
                                             @Query("overview") String overview,
                                             @Query("geometries") String geometries);
}
