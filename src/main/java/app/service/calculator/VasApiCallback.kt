/*
 * Handles the reply to the cost-calculation request. A true status with code 200 casts the body
 * and publishes it through the view model's costCalculateResponse for its observers. Code 402
 * resets the session and returns the user to login. A false or null status shows an error toast.
 */
package app.service.calculator

import android.widget.Toast
import app.api.callback.ApiCallback2
import app.util2.AppUtils
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCostCalculateResponseV2
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import java.net.HttpURLConnection
import okhttp3.Headers

class VasApiCallback(viewModel : ServiceCalculatorViewModel ,
                     private val activity: BaseActivity
                     ) : ApiCallback2<ServiceCostCalculateResponseV2>
{
    private val viewModel =  viewModel

    /**
     * A failure is only logged, so the user sees no message here.
     */
    override fun onApiFail(message: Status) {
        timber.log.Timber.i("VAS API Failure : %s", message.message)
    }

    override fun onApiSuccess(obj: Any?, headers: Headers, status: Status) {

        if(status.status != null && status.status!!){

            // A true status with any code other than 200 or 402 falls through this when and has no
            // effect.
            when(status.code) {

                HttpURLConnection.HTTP_OK -> {

                    viewModel.costCalculateResponse.value = obj as ServiceCostCalculateResponseV2

                }
                HttpURLConnection.HTTP_PAYMENT_REQUIRED -> // session Expired
                    SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)

            }

        } else{
            // Error!
            AppUtils.showToast(activity, R.string.erro_message, activity, Toast.LENGTH_SHORT)
        }
    }
}
