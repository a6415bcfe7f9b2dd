/*
 * Handles the answer to the call-centre number request for TrackingStatusPresenter. Transport
 * failures toast the throwable's message, and non-2xx responses go to
 * SessionUtils.handleErrorResponse. A 2xx body passes its data to the listener only when
 * status.code is 200; otherwise its status message is toasted.
 */
package app.help.listeners

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallCenterCallback(
    private val presenter: TrackingStatusPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<CallCenterResponseData>> {
    override fun onFailure(call: Call<BaseResponse<CallCenterResponseData>>, t: Throwable) {
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<CallCenterResponseData>>,
        response: Response<BaseResponse<CallCenterResponseData>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.appSharePref, response)
            } else {
                if (response.isSuccessful) {
                    // A null body makes this safe call yield null, which differs from 200, so the
                    // next line's !! throws and the catch shows the generic error string.
                    if (response.body()?.status?.code != 200) {
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        apiListener.onApiSuccess(
                            response.body()!!.data, response.headers(),
                            response.body()?.status!!
                        )
                    }
                }
            }
        } catch (e: Exception) {
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
    }
}
