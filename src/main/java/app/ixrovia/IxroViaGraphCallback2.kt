/*
 * Handles an answer carrying an IxroViaGraphResponse: status 200 posts it to the view model's
 * ixroViaGraph, 402 resets the session and opens login, other codes are ignored, and a failed call
 * is only logged.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class IxroViaGraphCallback2(private val viewModel: IxroViaViewModel, private val activity: BaseActivity) :
        ApiCallback2<IxroViaGraphResponse> {
    override fun onApiSuccess(value: Any?, headers: Headers, status: Status) {
        if (status.code == 200) {
            viewModel.ixroViaGraph.postValue( value as IxroViaGraphResponse)
        } else {
            if (status.code == 402) {
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            }
        }
    }

    override fun onApiFail(message: Status) {
        // Nothing is shown to the user here and no LiveData changes, so observers of ixroViaGraph
        // simply receive no value.
        timber.log.Timber.i("Fuel Log Graph API response failed. Message -> %s", message.message)
    }
}
