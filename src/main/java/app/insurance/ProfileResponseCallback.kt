/*
 * Handles a BaseResponse for the InsurancePresenter. When the response is HTTP-successful, its
 * status flag is true and its code is 200, the whole body, the headers and the status go to
 * apiCallback. Non-2xx responses go to SessionUtils.handleErrorResponse, and other statuses show
 * the server message. Progress is dismissed after every outcome, including exceptions.
 */
package app.insurance

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that passes the response body to [apiCallback] on status 200 and
 * shows the status message through the presenter otherwise.
 */
class ProfileResponseCallback(
    val presenter: InsurancePresenter,
    val apiCallback: ApiCallback2<BaseResponse<*>>
) : Callback<BaseResponse<*>> {

    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
        presenter.dismissProgress()
        // Shows the throwable's own message, not the generic error string used in the catch below.
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            } else {
                // body()?.status!! throws when either the body or the status is null, and the
                // catch then shows the generic error. Past this line both are non-null, so the
                // later !! uses on them cannot fail.
                if (response.body()?.status!!.status) {
                    val code = response.body()?.status?.code
                    if (code != null && code == 200) {
                        apiCallback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                    } else {
                        presenter.showToast(response.body()!!.status!!.message)
                    }
                } else {
                    presenter.showToast(response.body()!!.status!!.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        presenter.dismissProgress()
    }
}
