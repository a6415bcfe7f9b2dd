/*
 * Handles the discount lookup started by UpdatePucPresenter.getDiscount. Unlike the OTP callbacks,
 * a 2xx reply that is not a true status with code 200 is dropped silently, with no toast and no
 * listener call, and caught exceptions are only printed. Transport failures still show the generic
 * error toast.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class DiscountCallback(
    private val presenter: UpdatePucPresenter,
    private val listener: ApiCallback2<*>
) : Callback<BaseResponse<DiscountResponse>> {
    override fun onFailure(
        call: Call<BaseResponse<DiscountResponse>>,
        throwable: Throwable
    ) {
        presenter.dismissProgress()
        throwable.printStackTrace()
        presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<DiscountResponse>>,
        response: Response<BaseResponse<DiscountResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else {
                // All three conditions must hold; for example, code 200 with status false reaches
                // neither the listener nor a toast.
                if (response.body()?.status != null && response.body()?.status!!.status && response.body()?.status?.code == 200) {
                    listener.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dismissal follows the try/catch, so it runs on every response.
        presenter.dismissProgress()
    }
}
