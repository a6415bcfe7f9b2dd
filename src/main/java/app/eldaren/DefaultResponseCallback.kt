/*
 * Follows the same flow as the add-car callback but is typed for any BaseResponse. On an
 * HTTP-successful response whose status flag is true and whose code is 200, the whole
 * BaseResponse, not just its data, goes to apiCallback with the headers and status. Non-2xx
 * responses are handed to SessionUtils.handleErrorResponse. Other cases show the server's status
 * message, and progress is dismissed last.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that calls apiCallback with (response.body(), response.headers(), status)
 * on status 200 and shows the status message otherwise.
 */
class DefaultResponseCallback(
    val viewModel: UpdatePucPresenter,
    val apiCallback: ApiCallback2<*>
) : Callback<BaseResponse<*>> {

    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
        // Unlike the add-car callback, this prints the network failure's stack trace before
        // showing the generic toast.
        t.printStackTrace()
        viewModel.dismissProgress()
        viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(viewModel.activity, viewModel.sharedPreferences, response)
            } else {
                val baseResponse = response.body()
                // status!! throws on a missing body or status; the catch then shows the generic
                // error, and progress is still dismissed below.
                if (baseResponse?.status!!.status) {
                    val code = baseResponse?.status?.code
                    if (code != null && code == 200) {
                        apiCallback.onApiSuccess(baseResponse, response.headers(), baseResponse?.status!!)
                    } else {
                        viewModel.showToast(baseResponse?.status?.message)
                    }
                } else {
                    viewModel.showToast(baseResponse?.status?.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
        }

        viewModel.dismissProgress()
    }
}
