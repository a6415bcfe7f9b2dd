/*
 * Implements ApiCallback2 with empty bodies, so an API call given this callback drops both its
 * success data and its failure status.
 */
package app.bundles

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class EmptyApiCallback : ApiCallback2<BaseResponse<Any>> {
    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {}

    override fun onApiFail(message: Status) {}
}
