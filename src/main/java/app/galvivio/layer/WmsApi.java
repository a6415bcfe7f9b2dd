package app.galvivio.layer;

import j0.l0.f;
import j0.l0.u;

import java.util.HashMap;

import k0.g;

import okhttp3.ResponseBody;

/**
 * The query map becomes the request's query parameters.
 */
public interface WmsApi {
    @f("https://mgis.galvivio.in/api/covid/wms")
    g<ResponseBody> fetchWms(@u HashMap<String, String> hashMap);
}
