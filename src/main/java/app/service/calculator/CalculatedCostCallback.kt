/*
 * Retrofit callback for the calculated cost request that reports through the presenter host. HTTP
 * error responses go to the shared session error handler. A body whose status code is 200 passes
 * its data, headers and status to the listener, and any other code shows the server's status
 * message as a toast. The progress indicator is dismissed once the response has been handled,
 * whatever the outcome.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostPojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class CalculatedCostCallback(private val host: ServicePresenter, private val listener: ApiCallback2<*>) :
    Callback<BaseResponse<CalculatedCostPojo>> {
    override fun onFailure(call: Call<BaseResponse<CalculatedCostPojo>>, t: Throwable) {
        host.dismissProgress()
        host.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<CalculatedCostPojo>>,
        response: Response<BaseResponse<CalculatedCostPojo>>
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
                        // A null body or status makes the !! throw here, and the catch below turns
                        // that into the generic error toast.
                        listener.onApiSuccess(response.body()?.data, response.headers(), response.body()?.status!!)
                    } else {
                        host.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: Exception) {
            host.showToast(host.activity.resources.getString(R.string.erro_message))
        }
        host.dismissProgress()
    }


}
