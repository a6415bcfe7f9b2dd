/*
 * Publishes a forwarded current-booking reply into ServiceViewModel. Code 200 sets
 * serviceBookResult, code 402 resets the session and opens login, and other codes are ignored.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class ServiceBookListener(private val viewModel:ServiceViewModel, private val activity: BaseActivity) : ApiCallback2<ServiceBookGetResponsePojo>
{
    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {
                // Setting value notifies observers of serviceBookResult. A null or differently
                // typed data throws, and ServiceBookCallback's catch reports it as the generic
                // error.
                viewModel.serviceBookResult.value = data as ServiceBookGetResponsePojo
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
