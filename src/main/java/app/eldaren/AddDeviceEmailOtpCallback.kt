/*
 * Turns the reply to the add-device email OTP request from UpdatePucPresenter.submitEmailOtp into
 * either a listener success call or a toast on the presenter. Transport failures and thrown
 * exceptions show the generic error string, and HTTP errors go to
 * SessionUtils.handleErrorResponse. The progress dialog is dismissed on every path.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class AddDeviceEmailOtpCallback(
    private val presenter: UpdatePucPresenter,
    private val listener: ApiCallback2<*>
) : Callback<BaseResponse<AddDeviceEmailOtpResponse>> {

    override fun onFailure(call: Call<BaseResponse<AddDeviceEmailOtpResponse>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<AddDeviceEmailOtpResponse>>,
        response: Response<BaseResponse<AddDeviceEmailOtpResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }else {
                // Success needs both a true status flag and code 200; code 200 with a false flag,
                // or a true flag with code 201, shows the server's message instead.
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
        // Sits after the try/catch so the dialog closes whether the branch succeeded, toasted or
        // threw.
        presenter.dismissProgress()
    }
}
