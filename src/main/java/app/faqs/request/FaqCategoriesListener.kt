/*
 * Delivers the FAQ category list to the caller's LiveData when the API succeeds with status 200. A
 * failure is written to the log, and a success with any other code, or with no code, posts
 * nothing.
 */
package app.faqs.request

import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCategoriesResponseData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class FaqCategoriesListener(private val liveData: MutableLiveData<BaseResponse<FaqCategoriesResponseData>>) :
    ApiCallback2<BaseResponse<FaqCategoriesResponseData>> {

    override fun onApiFail(message: Status) {
        timber.log.Timber.i(message.message)
    }

    override fun onApiSuccess(
        response: Any?,
        headers: Headers,
        status: Status
    ) {
        val responseCode = status.code
        // The cast below checks only that the response is a BaseResponse, because the type
        // argument is erased, and it throws if the response is null.
        if (responseCode != null && responseCode == 200) {
            timber.log.Timber.i("FAQ Categories API %s", status.code)
            // Publish the response to observers
            liveData.postValue(response as BaseResponse<FaqCategoriesResponseData>)
        }
    }
}
