/*
 * Retrofit callback for the version two service cost calculation, reporting through the presenter
 * host. HTTP errors go to the shared session error handler. A body whose status code is 200 sends
 * its data, headers and status to the listener, and any other code toasts the server's status
 * message. Failures and caught exceptions are also printed as stack traces before their toast.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCostCalculateResponseV2
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceCostCallback(
    private val host: ServicePresenter,
    private val listener: ApiCallback2<*>
) :
    Callback<BaseResponse<ServiceCostCalculateResponseV2>> {
    override fun onFailure(
        call: Call<BaseResponse<ServiceCostCalculateResponseV2>>,
        t: Throwable
    ) {
        host.dismissProgress()
        t.printStackTrace()
        host.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<ServiceCostCalculateResponseV2>>,
        response: Response<BaseResponse<ServiceCostCalculateResponseV2>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    host.activity,
                    host.sharedPreferences,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    if (response.body()?.status?.code == 200) {
                        // If the body or its status is null, the !! throws, and the catch prints
                        // the trace and shows the generic error string.
                        listener.onApiSuccess(
                            response.body()?.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                    } else {
                        host.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            host.showToast(host.activity.resources.getString(R.string.erro_message))
        }
        // Placed after the try and catch so progress is dismissed on every response path,
        // including the exception path.
        host.dismissProgress()
    }


}
