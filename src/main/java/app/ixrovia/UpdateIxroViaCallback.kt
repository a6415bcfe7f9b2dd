/*
 * Publishes the result of an update request: status 200 posts the UpdateIxroViaResponsePojo to the
 * view model's updateIxroVia, 402 resets the session and opens login, other codes are ignored, and
 * a failure is logged.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdateIxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class UpdateIxroViaCallback(
    private val viewModel: IxroViaViewModel,
    private val activity: BaseActivity
) :
    ApiCallback2<UpdateIxroViaResponsePojo> {
    override fun onApiSuccess(value: Any?, headers: Headers, status: Status) {

        // When this runs from UpdateIxroViaResponseHandler, any exception thrown here is caught
        // there and shown as a generic error toast.
        if (status.code == 200) {
            // The cast fails if value is null or not an UpdateIxroViaResponsePojo.
            viewModel.updateIxroVia.postValue( value as UpdateIxroViaResponsePojo)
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
