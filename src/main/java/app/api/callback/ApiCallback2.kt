/*
 * Contract for the result of an API call: success brings the response, headers and status, and
 * failure brings only the status.
 */
package app.api.callback

import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

interface ApiCallback2<T> {
    fun onApiSuccess(
            response: Any?,
            headers: Headers,
            status: Status
    )

    fun onApiFail(
            status: Status
    )
}
