/*
 * Contract for receiving a parsed API answer together with its HTTP headers and status; the
 * failure hook does nothing unless a caller overrides it.
 */
package app.api.callback;

import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public interface ApiCallback<T> {

    void onApiSuccess(T response, Headers headers, Status status);

    /**
     * A failure reported in the answer's status; callers that need it override this.
     */
    default void onApiFail(Status status) {
    }
}
