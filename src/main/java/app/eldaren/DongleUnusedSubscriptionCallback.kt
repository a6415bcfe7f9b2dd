/*
 * Handles the unused dongle subscription lookup from UpdatePucPresenter.getUnusedSubscriptions,
 * reporting to the listener through both onApiSuccess and onApiFail. Failure is signalled with a
 * locally built Status whose code is 400, both for transport errors and for the server code 80046,
 * so the listener sees one failure shape for both. Other non-200 codes only toast, and HTTP errors
 * go to SessionUtils.handleErrorResponse.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class DongleUnusedSubscriptionCallback(
    private val presenter: UpdatePucPresenter,
    private val listener: ApiCallback2<*>
) : Callback<BaseResponse<DongleUnusedSubscriptionResponse>> {
    override fun onFailure(
        call: Call<BaseResponse<DongleUnusedSubscriptionResponse>>,
        throwable: Throwable
    ) {
        // The throwable is not forwarded; the listener only receives code 400.
        val status = Status()
        status.code = 400
        listener.onApiFail(status)
        presenter.dismissProgress()
        presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<DongleUnusedSubscriptionResponse>>,
        response: Response<BaseResponse<DongleUnusedSubscriptionResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else if (response.isSuccessful) {
                if (response.body()?.status?.code == 200) {
                    // Unlike the discount and OTP callbacks, this checks only the code, not the
                    // status flag, and passes the whole body.
                    listener.onApiSuccess(response.body()!!, response.headers(), response.body()?.status!!)
                } else if (response.body()?.status?.code == 80046) {
                    val status = Status()
                    status.code = 400
                    listener.onApiFail(status)
                } else {
                    presenter.showToast(
                        presenter.activity.applicationContext.getString(
                            R.string.erro_message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Closes the dialog after every response, including caught exceptions, which are only
        // printed.
        presenter.dismissProgress()
    }
}
