/*
 * Declares a Retrofit place-search GET that sends query text, location, zoom, address-tokenizing
 * flag, pod and filter as URL query parameters, plus a User-Agent header.
 */
package app.search;

import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AutoSuggestService {

  @GET("/api/places/search/json")
  Call<AutoSuggestAtlasResponse> searchPlaces(
          @Header("User-Agent") String userAgent,
          @Query("query") String query,
          @Query("location") String location,
          @Query("zoom") Double zoom,
          @Query("tokenizeAddress") Boolean tokenizeAddress,
          @Query("pod") String pod,
          @Query("filter") String filter);
}
