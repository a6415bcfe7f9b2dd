/*
 * Holds a list of OkHttp response bodies in a public field; the list is stored as given.
 */
package app.galvivio.layer;

import java.util.List;

import okhttp3.ResponseBody;

public class ResponseHolder {
    public List<ResponseBody> responses;

    public ResponseHolder(List<ResponseBody> responses) {
        this.responses = responses;
    }
}
