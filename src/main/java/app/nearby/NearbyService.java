/*
 * Retrofit interface with one GET for nearby places. It sends a User-Agent header and nine query
 * parameters and returns the body as an untyped Object. Retrofit drops any query parameter passed
 * as null.
 */
package app.nearby;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * <p>
 * Creates a GET call using Retrofit to fetch nearby places. This request gets {@link Object}.
 */
public interface NearbyService {
  /**
   * The leading slash resolves the path from the base URL's host root, so any path already in the
   * base URL is not kept.
   */
  @GET("/api/places/nearby/json")
  Call<Object> fetchNearby(@Header("User-Agent") String userAgent,
                                        @Query("keywords") String keyword,
                                        @Query("refLocation") String refLocation,
                                        @Query("page") Integer page,
                                        @Query("sortBy") String sortBy,
                                        @Query("searchBy") String searchBy,
                                        @Query("radius") Integer radius,
                                        @Query("bounds") String bounds,
                                        @Query("pod") String pod,
                                        @Query("filter") String filter);
}
