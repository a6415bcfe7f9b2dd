/*
 * Works the same way for the RSA/EW address and policy purchase date lookup. The caller supplies
 * the MutableLiveData, and a 200 status posts the cast body to it. Other codes are ignored, and
 * failures are only logged.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.EwRsaInfoAddressResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

internal class EwRsaInfoAddressCallback(private val liveData: MutableLiveData<BaseResponse<EwRsaInfoAddressResponse>?>) : ApiCallback2<BaseResponse<EwRsaInfoAddressResponse>?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> {
                Timber.i( "EwRsaInfo Callback %s", status.code)
                // The cast checks BaseResponse alone, and a null modelClass throws here instead of
                // posting null.
                liveData.postValue(modelClass as BaseResponse<EwRsaInfoAddressResponse>)


            }
        }
    }

    override fun onApiFail(message: Status) {
        Timber.i("RSA/EW getAddressAndPolicyPurchaseDate API failure message : %s", message.message)
    }
}
