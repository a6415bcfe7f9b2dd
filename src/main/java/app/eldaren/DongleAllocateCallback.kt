/*
 * Handles the response to allocating an unused dongle subscription. With HTTP success, a non-null
 * status, a true status flag and code 200, the whole body goes to apiCallback and then a fixed
 * associate-success toast is shown. HTTP errors go to SessionUtils.handleErrorResponse, and other
 * statuses show the server message. Progress is dismissed on every path, including failures and
 * exceptions.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionAllocateResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for allocating an unused dongle subscription. On status 200 calls
 * apiCallback and shows the associate-success toast; otherwise shows the status message.
 */
class DongleAllocateCallback(
    val viewModel: UpdatePucPresenter,
    val apiCallback: ApiCallback2<*>
) : Callback<BaseResponse<DongleUnusedSubscriptionAllocateResponse>> {

    override fun onFailure(call: Call<BaseResponse<DongleUnusedSubscriptionAllocateResponse>>, t: Throwable) {
        viewModel.dismissProgress()
        viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(call: Call<BaseResponse<DongleUnusedSubscriptionAllocateResponse>>, response: Response<BaseResponse<DongleUnusedSubscriptionAllocateResponse>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(viewModel.activity, viewModel.sharedPreferences, response)
            } else {
                // The explicit null check on status sends a missing status to the else branch
                // instead of throwing, unlike the other callbacks.
                if (response.body()?.status != null && response.body()?.status!!.status) {
                    val code = response.body()?.status?.code
                    if (code != null && code == 200) {
                        apiCallback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                        // This toast is shown only after apiCallback returns normally; if
                        // apiCallback throws, the catch shows the generic error toast instead.
                        viewModel.showToast(viewModel.activity.getString(R.string.subscription_associate_success_message))
                    } else {
                        viewModel.showToast(response.body()?.status?.message)
                    }
                } else {
                    viewModel.showToast(response.body()?.status?.message)
                }
            }
        } catch (e: Exception) {
            // Exceptions here are not printed; they are reported only through the generic error
            // toast.
            viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
        }

        viewModel.dismissProgress()
    }
}
