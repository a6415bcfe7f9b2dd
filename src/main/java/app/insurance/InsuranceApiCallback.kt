/*
 * Adapts ApiCallback2 for the insurance screen. Status code 200 publishes the response through the
 * view model's live data. Code 402 clears the session and sends the user to login. Every other
 * code is ignored.
 */
package app.insurance

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Sets viewModel.response on status 200; resets the session on status 402; otherwise does nothing.
 */
class InsuranceApiCallback(
    val viewModel: InsuranceViewModel,
    val activity: BaseActivity
) : ApiCallback2<BaseResponse<*>> {

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code != null && status.code == 200) {
            // The cast throws ClassCastException if response is not a BaseResponse.
            viewModel.response.value = response as BaseResponse<*>
        } else if (status.code != null && status.code == 402) {
            SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
    }
}
