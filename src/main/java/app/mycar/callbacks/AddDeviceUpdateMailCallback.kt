/*
 * Delivers the result of the add-device mail update to MaintenanceViewModel.addDeviceMailLiveData
 * on a 200 status and sends 402 to SessionUtils with the activity and the view model's
 * sharedPreferences. Failures are logged without notifying observers.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateMailResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class AddDeviceUpdateMailCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<BaseResponse<AddDeviceUpdateMailResponse>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            // Only BaseResponse is checked at runtime because the AddDeviceUpdateMailResponse type
            // argument is erased. A mismatched payload therefore shows up only when an observer
            // reads it. If postValue runs twice before the main thread dispatches, observers get
            // only the last value.
            200 -> viewModel.addDeviceMailLiveData.postValue(modelClass as BaseResponse<AddDeviceUpdateMailResponse>)
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("Update Email address Add Device API : %s", message.message)
    }


}
