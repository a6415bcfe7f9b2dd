/*
 * Writes straight into a MutableLiveData supplied by the caller rather than a view model field, so
 * the same class can feed any holder of that type. Only a 200 status posts the cast body.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class DongleUnusedSubscriptionCallback(private val liveData: MutableLiveData<BaseResponse<DongleUnusedSubscriptionResponse>?>) : ApiCallback2<BaseResponse<DongleUnusedSubscriptionResponse>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            // Every other code, 402 included, falls through with no post and no log. Transport
            // failures are logged at info level only.
            200 -> {
                Timber.i("Dongle Unused subscription %s", status.code)
                liveData.postValue(modelClass as BaseResponse<DongleUnusedSubscriptionResponse>)
            }


        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("Dongle unused subscription : %s", message.message)
    }

}
