/*
 * Retrofit callback for the mineral cost request, reporting through the presenter host. HTTP error
 * responses are handed to the shared session error handler. A body with status code 200 forwards
 * its data, headers and status to the listener, and any other status code shows the server's
 * status message as a toast.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostMineralPojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MineralCostCallback(private val host: ServicePresenter, private val listener: ApiCallback2<*>) :
    Callback<BaseResponse<CalculatedCostMineralPojo>> {
    override fun onFailure(
        call: Call<BaseResponse<CalculatedCostMineralPojo>>,
        t: Throwable
    ) {
        host.dismissProgress()
        host.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<CalculatedCostMineralPojo>>,
        response: Response<BaseResponse<CalculatedCostMineralPojo>>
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
                        // A missing body or status makes the !! below throw, and the catch then
                        // shows the generic error string instead.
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
            host.showToast(host.activity.resources.getString(R.string.erro_message))
        }
        // This runs after the try and catch, so the progress indicator is dismissed whether the
        // response succeeded, failed or threw.
        host.dismissProgress()
    }


}
