/*
 * Hands the policy slab lookup to RsaViewModel. A 200 status posts the body to policySlabResponse,
 * and 402 calls SessionUtils.resetSessionAndGoToLogin with the view model's sharedPreferences.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

internal class PolicySlabCallback(private val viewModel: RsaViewModel, private val activity: BaseActivity) : ApiCallback2<PolicySlabResponsePojo?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 ->
                viewModel.policySlabResponse.postValue(modelClass as PolicySlabResponsePojo)

            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    /**
     * Nothing is posted here or for codes other than 200 and 402, so observers of
     * policySlabResponse get no update when the call does not succeed.
     */
    override fun onApiFail(message: Status) {
        // Failures are ignored here
    }


}
