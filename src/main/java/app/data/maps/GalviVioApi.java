package app.data.maps;

import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.SecurityResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.MMIPOI;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.MMISuggestedLocationContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.MMISnapToRoadApiResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for GalviVio APIs
 */
public interface GalviVioApi {

    // Access token endpoint
    @POST("security/oauth/token")
    Call<SecurityResponsePojo> requestAccessToken(
            @Query("grant_type") String grantType,
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret
    );

    // Nearby places search
    @GET("places/nearby/json")
    Call<MMISuggestedLocationContributor> searchNearbyPlaces(
            @Query("page") int page,
            @Query("keywords") String query,
            @Query("refLocation") String location,
            @Header("Authorization") String authorization,
            @Query("radius") String radius
    );

    // General places search
    @GET("places/search/json?searchFor=examplebrand")
    Call<MMISuggestedLocationContributor> searchPlaces(
            @Query("query") String query,
            @Query("location") String location,
            @Header("searchFor") String searchFor,
            @Header("Authorization") String authorization
    );

    // Snap to roads
    @POST("advancedmaps/v1/YOUR_GALVIVIO_REST_KEY/snapToRoad?")
    Call<MMISnapToRoadApiResponse> snapToRoads(
            @Query(value = "pts", encoded = true) String points,
            @Query(value = "timestamps", encoded = true) String timestamps,
            @Query("geometries") String geometries,
            @Query(value = "radiuses", encoded = true) String radiuses
    );

    // Places of a category along a route (the atlas host)
    @POST("places/along_route")
    Call<MMIPOI> getPlacesAlongRoute(
            @Header("Authorization") String authToken,
            @Body RequestBody coordinates
    );
}
