/*
 * Routes the answer of a call that returns a BaseResponse by its status code: 200 publishes it to
 * the view model's baseResponse, 402 resets the session and goes to login, and any other code
 * toasts the status message.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class BaseResponseCallback(
    private val viewModel: IxroViaViewModel,
    val activity: BaseActivity
) : ApiCallback2<BaseResponse<*>> {
    override fun onApiSuccess(value: Any?, headers: Headers, status: Status) {

        if (status.code == 200) {
            // postValue works from any thread, and observers receive the value later on the main
            // thread.
            viewModel.baseResponse.postValue( value as BaseResponse<*>)
        } else {
            if (status.code == 402) {
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            } else {
                activity.showToast(status.message)
            }
        }
    }

    override fun onApiFail(message: Status) {

    }
}
