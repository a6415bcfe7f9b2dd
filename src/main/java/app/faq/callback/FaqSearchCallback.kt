/*
 * Handles the reply to FaqPresenter.searchFaqs. Error responses go to SessionUtils, and when the
 * status code is 200 the whole body goes to the listener. Unlike the other FAQ callbacks, neither
 * method here calls dismissProgress.
 */
package app.faq.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSearchResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaqSearchCallback(private val presenter: FaqPresenter, private val apiListener: ApiCallback2<*>) : Callback<BaseResponse<FaqSearchResponse>> {

    /**
     * This only toasts the throwable's message, and the listener is not told of the failure.
     */
    override fun onFailure(call: Call<BaseResponse<FaqSearchResponse>>, t: Throwable) {
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<FaqSearchResponse>>, response: Response<BaseResponse<FaqSearchResponse>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            } else if (response.isSuccessful) {
                if (response.body()?.status?.code == null || response.body()?.status?.code != 200
                ) {
                    // If the status code is absent or not 200, an empty results list toasts
                    // no_results_found and anything else toasts the status message. The ?. chain
                    // passes a null message to showToast when status is null instead of throwing.
                    if (response.body()?.data?.results?.isEmpty() == true){
                        presenter.showToast(presenter.activity.resources.getString(R.string.no_results_found))
                    }else {
                        presenter.showToast(response.body()?.status?.message)
                    }
                } else {
                    apiListener.onApiSuccess(
                        response.body(),
                        response.headers(), response.body()?.status!!
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions, such as a null status reaching the !! in the 200 branch, are only
            // printed, and nothing is shown to the user.
            e.printStackTrace()
        }
    }
}
