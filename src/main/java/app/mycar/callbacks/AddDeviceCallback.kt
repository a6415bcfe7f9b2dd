/*
 * Passes an add-device API result to MaintenanceViewModel. A 200 status posts the body to
 * baseResponseLiveData, 402 goes to SessionUtils.resetSessionAndGoToLogin, other codes do nothing,
 * and a failure is only logged.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class AddDeviceCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<BaseResponse<*>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            // The cast checks only BaseResponse, so any payload type passes, while a null
            // modelClass throws. UpdateDateCallback also posts to baseResponseLiveData, so its
            // observers receive the results of both calls.
            200 -> viewModel.baseResponseLiveData.postValue(modelClass as BaseResponse<*>)
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("Add Device Failure Message : %s", message.message)
    }


}
