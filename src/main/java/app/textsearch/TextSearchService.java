/*
 * Declares one GET call returning AutoSuggestAtlasResponse, which callers execute or enqueue;
 * Retrofit leaves out any query parameter passed as null.
 */
package app.textsearch;

import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit interface for the text search; absolute URL, so the base URL does not apply.
 */
public interface TextSearchService {

    /**
     * Retrofit resolves a path that begins with a slash against the host of the base URL,
     * replacing any path the base URL carries.
     */
    @GET("/api/places/textsearch/json")
    Call<AutoSuggestAtlasResponse> fetchTextSearch(@Header("User-Agent") String userAgent,
                                                   @Query("query") String query,
                                                   @Query("location") String location,
                                                   @Query("bridge") Boolean bridge,
                                                   @Query("explain") Boolean explain,
                                                   @Query("filter") String filter,
                                                   @Query("username") String username);
}
