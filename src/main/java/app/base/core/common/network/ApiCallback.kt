/*
 * Listener a network call reports to: success with data, headers and status, or failure with a
 * status.
 */
package app.base.core.common.network

import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Result of one alert-settings call: the answer's data (typed for the caller) with its headers and
 * status, or the failing status.
 */
interface ApiCallback<out T> {
    fun onApiSuccess(obj: @UnsafeVariance T?, headers: Headers, status: Status)

    fun onApiFail(message: Status)
}
