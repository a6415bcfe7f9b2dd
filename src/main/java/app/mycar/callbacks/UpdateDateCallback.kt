/*
 * Reports a date update to MaintenanceViewModel.baseResponseLiveData, the same LiveData that
 * AddDeviceCallback writes to. A 200 status posts the body, 402 goes to
 * SessionUtils.resetSessionAndGoToLogin, and every other code or failure posts null.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class UpdateDateCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<BaseResponse<*>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {
                Timber.d("update date status code 200")
                viewModel.baseResponseLiveData.postValue(modelClass as BaseResponse<*>)
            }
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            else -> viewModel.baseResponseLiveData.postValue(null)
        }
    }

    /**
     * Null is posted here and for unexpected codes, so every completed call except a 402 gives
     * observers a value, and they must null-check it. A 200 with a null modelClass throws instead
     * of posting null.
     */
    override fun onApiFail(message: Status) {
        viewModel.baseResponseLiveData.postValue(null)
    }


}
