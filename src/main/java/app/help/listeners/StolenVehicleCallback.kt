/*
 * Handles the answer to the stolen-vehicle tracking request for TrackingStatusPresenter. Transport
 * failures toast the throwable's message, and non-2xx responses go to
 * SessionUtils.handleErrorResponse. A 2xx body hands its data to the listener only when
 * status.status is true and status.code is 200. Otherwise the listener still gets null data with
 * the status, followed by a toast of the status message.
 */
package app.help.listeners

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.StolenVehicleTrackingResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.sollavan.connectedcars.HCILConnectedCars.R

class StolenVehicleCallback(
    private val presenter: TrackingStatusPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<StolenVehicleTrackingResponse>>{
    override fun onFailure(
        call: Call<BaseResponse<StolenVehicleTrackingResponse>>,
        t: Throwable
    ) {
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<StolenVehicleTrackingResponse>>,
        response: Response<BaseResponse<StolenVehicleTrackingResponse>>
    ) {

        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.appSharePref, response)
            } else {
                // A missing body throws here, and the catch prints the trace and toasts the
                // generic error string.
                val status = response.body()?.status!!
                if (status.status) {
                    // For example, status true with code 401 reaches this branch: the listener
                    // sees null data, then the message is toasted.
                    if (response.body()?.status?.code != 200) {
                        apiListener.onApiSuccess(
                            null,
                            response.headers(), response.body()?.status!!
                        )
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        apiListener.onApiSuccess(
                            response.body()!!.data,
                            response.headers(), response.body()?.status!!
                        )
                    }
                } else {
                    apiListener.onApiSuccess(null, response.headers(), response.body()!!.status)
                    presenter.showToast(response.body()!!.status.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.showToast(
                presenter.activity.resources.getString(R.string.erro_message)
            )
        }
    }
}
