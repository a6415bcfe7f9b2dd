/*
 * Turns a forwarded remarks reply into ViewModel state: code 200 publishes the data in
 * remarksResult, and code 402 resets the session and opens login.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class RemarksListener(private val viewModel:ServiceViewModel, private val activity: BaseActivity) : ApiCallback2<GetRemarksData>
{

    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {

                // A null or non-GetRemarksData value throws here, and RemarksCallback's catch
                // turns that into the generic error toast.
                viewModel.remarksResult.value = data as GetRemarksData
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
