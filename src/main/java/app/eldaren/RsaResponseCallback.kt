/*
 * Handles the reply to RsaPresenter.getServiceProviderFromDealer the same way PolicySlabCallback
 * does for slabs. An HTTP error goes to SessionUtils.handleErrorResponse, and a body status other
 * than 200 shows the server message. A status of 200 sends the body's data to the listener, and
 * any exception shows the generic error string. The loading dialog is dismissed once the reply is
 * handled or the call fails.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RsaResponseCallback(val presenter: RsaPresenter, val listener: ApiCallback2<*>):
    Callback<BaseResponse<RsaResponsePojo>> {

    override fun onFailure(call: Call<BaseResponse<RsaResponsePojo>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<RsaResponsePojo>>,
        response: Response<BaseResponse<RsaResponsePojo>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    // For example, HTTP 200 with a body status code of 500 shows the body's
                    // message and never reaches the listener.
                    if (response.body()?.status?.code != 200) {
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        listener.onApiSuccess(
                            response.body()!!.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                    }
                }
            }
        } catch (e: Exception) { presenter.showToast(presenter.activity.resources.getString(R.string.erro_message)) }
        // Placed after the catch so it runs on every onResponse path.
        presenter.dismissProgress()
    }

}
