/*
 * Retrofit callback for the service city request, reporting through the presenter host. HTTP
 * errors go to the session error handler. A 200 status code in the body passes the city data,
 * headers and status to the listener, and any other code toasts the server's message. Unlike the
 * sibling callbacks, progress is dismissed inside each branch rather than once after the try
 * block.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceCityCallback(private val host: ServicePresenter, private val listener: ApiCallback2<*>) :
    Callback<BaseResponse<ServiceCityResponsePojo>> {
    /**
     * Transport or conversion failures hide the progress indicator, then toast the throwable's own
     * message, which may be null.
     */
    override fun onFailure(call: Call<BaseResponse<ServiceCityResponsePojo>>, t: Throwable) {
        host.dismissProgress()
        host.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<ServiceCityResponsePojo>>,
        response: Response<BaseResponse<ServiceCityResponsePojo>>
    ) {

        try {
            if (!response.isSuccessful) {
                // On HTTP errors progress is dismissed and the session handler runs.
                host.dismissProgress()
                SessionUtils.handleErrorResponse(host.activity, host.sharedPreferences, response)
            } else {
                if (response.isSuccessful) {
                    if (response.body()?.status?.code == 200) {
                        // A null body or status throws at the !! and falls to the catch, which
                        // dismisses progress and shows the generic error.
                        listener.onApiSuccess(response.body()?.data, response.headers(), response.body()?.status!!)
                    } else {
                        host.showToast(response.body()!!.status.message)
                    }
                    // Reached only for successful HTTP responses; an exception in this block skips
                    // it and the progress indicator is dismissed in the catch block.
                    host.dismissProgress()

                }
            }
        } catch (e: Exception) {
            host.dismissProgress()
            host.showToast(host.activity.resources.getString(R.string.erro_message))
        }
    }
}
