/*
 * Publishes a forwarded service-mode reply into ServiceViewModel.serviceModeResult on code 200. On
 * 402 it resets the session and opens login, and it ignores any other code.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class ServiceModeListener(private val viewModel:ServiceViewModel, private val activity: BaseActivity) : ApiCallback2<ServiceModeResponse>
{

    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {
                // ServiceViewModel.editServiceMode uses this class, while loadServiceMode builds
                // an equivalent anonymous listener, so both answers land in the same LiveData.
                viewModel.serviceModeResult.value = data as ServiceModeResponse
            }
            402 -> {
                SessionUtils.resetSessionAndGoToLogin(activity,viewModel.sharedPreferences)
            }
            else -> {
            }
        }
    }

    override fun onApiFail(message: Status) {
    }
}
