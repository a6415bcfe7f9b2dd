/*
 * Publishes the dongle subscription allocation result for MaintenanceViewModel. A 200 status posts
 * the body to dongleAllocateLiveData and 402 calls SessionUtils.resetSessionAndGoToLogin. Other
 * codes and transport failures leave the LiveData unchanged, and failures are only logged.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionAllocateResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class AssociateDeviceCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<BaseResponse<DongleUnusedSubscriptionAllocateResponse>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            // Nothing is posted outside 200, so an observer of dongleAllocateLiveData gets no
            // signal on an error and keeps any value it received earlier.
            200 ->
                viewModel.dongleAllocateLiveData.postValue(modelClass as BaseResponse<DongleUnusedSubscriptionAllocateResponse>)
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("Associate Device API : %s", message.message)
    }


}
