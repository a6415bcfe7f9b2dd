/*
 * Hands keyword-search results from the API to the LiveData it was built with, but only when the
 * status code is 200. A failure message is logged and nothing else happens. A missing or non-200
 * code is dropped without any log.
 */
package app.faqs.request

import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSearchResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class FaqSearchListener(
    private val liveData: MutableLiveData<BaseResponse<FaqSearchResponse>>
) :
    ApiCallback2<BaseResponse<FaqSearchResponse>> {

    override fun onApiFail(message: Status) {
        timber.log.Timber.i(message.message)
    }

    override fun onApiSuccess(
        response: Any?,
        headers: Headers,
        status: Status
    ) {
        // A null code counts as not successful, the same as any code other than 200.
        val responseCode = status.code
        if (responseCode != null && responseCode == 200) {
            timber.log.Timber.i("FAQ Search API %s", status.code)
            // Publish the response to observers
            liveData.postValue(response as BaseResponse<FaqSearchResponse>)
        }
    }
}
