/*
 * Handles a BaseResponse answer for the view model's statusResponse: status 200 posts it there,
 * 402 resets the session and opens login, other codes are ignored silently, and a failed call only
 * logs its message.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class LoggingBaseResponseCallback(
    private val viewModel: IxroViaViewModel,
    val activity: BaseActivity
) :
    ApiCallback2<BaseResponse<*>> {
    override fun onApiSuccess(value: Any?, headers: Headers, status: Status) {
        if (status.code == 200) {
            // The cast throws if value is null or not a BaseResponse, and then nothing is posted.
            viewModel.statusResponse.postValue( value as BaseResponse<*>)
        } else {
            if (status.code == 402) {
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)

            }
        }
    }

    override fun onApiFail(message: Status) {
        timber.log.Timber.i("Message -> %s", message.message)
    }
}
