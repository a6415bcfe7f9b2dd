/*
 * Posts the RSA details to RsaViewModel.rsaResponse on a 200 status and hands 402 to
 * SessionUtils.resetSessionAndGoToLogin. Any other code and every failure leave rsaResponse
 * untouched.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

internal class RsaResponseCallback(private val viewModel: RsaViewModel, private val activity: BaseActivity) : ApiCallback2<RsaResponsePojo?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {
                // modelClass must be a non-null RsaResponsePojo, or the cast throws before
                // anything is posted.
                viewModel.rsaResponse.postValue(modelClass as RsaResponsePojo)
            }
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        // Failures are ignored here
    }


}
