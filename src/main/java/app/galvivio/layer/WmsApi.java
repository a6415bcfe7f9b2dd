/*
 * Declares one Retrofit GET whose query string is built from the map's entries.
 */
package app.galvivio.layer;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.HashMap;

import retrofit2.Call;

import okhttp3.ResponseBody;

public interface WmsApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @GET("/api/covid/wms")
    Call<ResponseBody> fetchWms(@QueryMap HashMap<String, String> hashMap);
}
