/*
 * Passes a sub-category's questions from the API to the caller's LiveData, but only on status 200.
 * Failures are logged through Timber, and other status codes are ignored, so an observer waiting
 * on the LiveData may never receive a value.
 */
package app.faqs.request

import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqQuestionsResponseData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class FaqQuestionsListener(
    private val liveData: MutableLiveData<BaseResponse<FaqQuestionsResponseData>>
) : ApiCallback2<BaseResponse<FaqQuestionsResponseData>> {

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
            // The log line reports only the status code and never the response body.
            timber.log.Timber.i("FAQ Sub Category Questions API %s", status.code)
            // Publish the response to observers
            liveData.postValue(response as BaseResponse<FaqQuestionsResponseData>)
        }
    }
}
