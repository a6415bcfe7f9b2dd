/*
 * Receives the result of the FAQ callback-request API. A success with status 200 is posted to the
 * LiveData supplied by the caller. Failures are only logged, and any other status is dropped, so
 * observers get no value in either case.
 */
package app.faqs.request

import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCallBackResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class FaqCallBackListener(private val liveData: MutableLiveData<BaseResponse<FaqCallBackResponse>>) :
    ApiCallback2<BaseResponse<FaqCallBackResponse>> {

    override fun onApiFail(message: Status) {
        timber.log.Timber.i(message.message)
    }

    override fun onApiSuccess(
        response: Any?,
        headers: Headers,
        status: Status
    ) {
        val responseCode = status.code
        if (responseCode != null && responseCode == 200) {
            timber.log.Timber.i("FAQ Callback %s", status.code)
            // Publish the response to observers
            liveData.postValue(response as BaseResponse<FaqCallBackResponse>)
        }
    }
}
