/*
 * Handles an answer carrying an IxroViaResponsePojo: status 200 posts it to the view model's
 * ixroVia LiveData, 402 resets the session and opens login, and other codes are dropped without
 * any message.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class IxroViaCallback(private val viewModel: IxroViaViewModel, private val activity: BaseActivity) :
        ApiCallback2<IxroViaResponsePojo> {
    override fun onApiSuccess(value: Any?, headers: Headers, status: Status) {
        if (status.code == 200) {
            // A null or mismatched value makes this cast throw instead of posting.
            viewModel.ixroVia.postValue( value as IxroViaResponsePojo)
        } else {
            if (status.code == 402) {
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            }
        }
    }

    override fun onApiFail(message: Status) {
    }
}
