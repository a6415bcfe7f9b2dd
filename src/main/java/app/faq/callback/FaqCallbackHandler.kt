/*
 * Handles the reply to the FAQ call-back request queued by FaqPresenter.requestFaqCallBack.
 * Non-2xx HTTP replies go to SessionUtils.handleErrorResponse, and every parsed body's status goes
 * to the ApiCallback2 listener. The progress dialog from readyToCall is closed on both the failure
 * and the response path.
 */
package app.faq.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCallBackResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaqCallbackHandler(private val presenter: FaqPresenter, private val apiListener: ApiCallback2<*>) :
    Callback<BaseResponse<FaqCallBackResponse>> {

    /**
     * A transport failure, with no HTTP reply at all, hides the dialog and toasts the throwable's
     * message without calling the listener.
     */
    override fun onFailure(call: Call<BaseResponse<FaqCallBackResponse>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<FaqCallBackResponse>>, response: Response<BaseResponse<FaqCallBackResponse>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            } else if (response.isSuccessful) {
                // A missing or non-200 status code still reaches the listener, but with a null
                // body so only headers and status pass on, and the status message is toasted; e.g.
                // code 401 gives onApiSuccess(null, headers, status).
                if (response.body()?.status?.code == null || response.body()?.status?.code != 200
                ) {
                    apiListener.onApiSuccess(null, response.headers(), response.body()?.status!!)
                    presenter.showToast(response.body()!!.status.message)
                } else {
                    apiListener.onApiSuccess(
                        response.body(), response.headers(),
                        response.body()?.status!!
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits after the try, so the dialog closes even when a null body makes a !! throw and
        // the exception is only printed.
        presenter.dismissProgress()
    }
}
