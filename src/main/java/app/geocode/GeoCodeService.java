package app.geocode;

import com.weldazo.services.api.geocoding.GeoCodeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit interface for forward geocoding. Its absolute URL takes no key in the path and
 * overrides the base URL.
 */
public interface GeoCodeService {

   /*
   @param  userAgent     A header representing the user agent in subsequent server requests.
   @param  address       User Address to be geocoded
   @param  itemCount     count of geocoded results to be returned.
   @param  isBias        bias value for the results.
   @param  podFilter     Filter on Point Of Interests that will be returned in geocoded results

    */
  @GET("/api/places/geocode")
  Call<GeoCodeResponse> fetchGeoCode(@Header("User-Agent") String userAgent ,
                                             @Query("address") String address,
                                             @Query("itemCount") Integer itemCount,
                                             @Query("bias") Integer isBias,
                                             @Query("podFilter") String podFilter);
}
