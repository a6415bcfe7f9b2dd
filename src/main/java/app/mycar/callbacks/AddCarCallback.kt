/*
 * Routes the result of an add-car API call into MaintenanceViewModel. A 200 status publishes the
 * parsed body on addCarLiveData, a 402 status goes to SessionUtils.resetSessionAndGoToLogin, and
 * failures are only logged.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class AddCarCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<AddCarResponsePojo?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            // modelClass must be a non-null AddCarResponsePojo here, or the cast throws. Any code
            // other than 200 or 402 is dropped without effect.
            200 -> viewModel.addCarLiveData.postValue(modelClass as AddCarResponsePojo)

            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("Add car failure message : %s", message.message)
    }

}
