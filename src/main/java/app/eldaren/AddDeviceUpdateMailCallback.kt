/*
 * Interprets the reply to the add-device update-mail request for UpdatePucPresenter, calling the
 * listener on success and toasting otherwise. It takes the same branches as the email OTP
 * callback: a generic error toast on failure or exception, SessionUtils.handleErrorResponse for
 * non-2xx replies, and progress dismissal at the end.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateMailResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class AddDeviceUpdateMailCallback(
    private val presenter: UpdatePucPresenter,
    private val listener: ApiCallback2<*>
) : Callback<BaseResponse<AddDeviceUpdateMailResponse>> {

    /**
     * The listener gets no call when the request fails, only the dismissal and the toast.
     */
    override fun onFailure(call: Call<BaseResponse<AddDeviceUpdateMailResponse>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<AddDeviceUpdateMailResponse>>,
        response: Response<BaseResponse<AddDeviceUpdateMailResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }else {
                // The status object is null-checked before status!!.status, so the double-bang
                // cannot throw for a missing status; a missing body also falls to the else branch.
                if (response.body()?.status != null && response.body()?.status!!.status) {
                    if (response.body()?.status?.code == 200) {
                        listener.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                    } else {
                        presenter.showToast(response.body()?.status?.message)
                    }
                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            }
        } catch (exception: Exception) {
            presenter.showToast(
                presenter.activity.applicationContext.getString(R.string.erro_message)
            )
        }
        // Reached after any branch or caught exception, so the presenter's progress dialog closes
        // after every response.
        presenter.dismissProgress()
    }
}
