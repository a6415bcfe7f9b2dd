/*
 * Forwards a delete-image reply into the given LiveData. It posts every response it is handed
 * without checking the status code. A failure is only logged and leaves the LiveData unchanged.
 */
package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class DeleteImageListener(val liveData: MutableLiveData<BaseResponse<ZalveRelDeleteImageResponse>>): ApiCallback2<BaseResponse<ZalveRelDeleteImageResponse>> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.i("Delete Image API failure message : %s", message.message)
    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        // The unchecked cast throws ClassCastException if the reply is of another type.
        liveData.postValue(response as BaseResponse<ZalveRelDeleteImageResponse>)

    }
}
