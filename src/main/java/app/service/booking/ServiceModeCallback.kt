/*
 * Handles the reply to a service-mode request and hides the progress indicator on every path.
 * Failed HTTP responses go to SessionUtils.handleErrorResponse. Successful ones reach the success
 * listener only when the body's status flag is true and its code is 200. Every other outcome shows
 * a toast.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ServiceModeCallback(
    private val view: ServiceActivityHelper,
    private val apiSuccessListener: ApiCallback2<*>
) : Callback<BaseResponse<ServiceModeResponse>> {
    override fun onFailure(
        call: Call<BaseResponse<ServiceModeResponse>>,
        t: Throwable
    ) {
        // A network or transport failure skips all response handling and shows the throwable's
        // message.
        view.dismissProgress()
        view.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<ServiceModeResponse>>,
        response: Response<BaseResponse<ServiceModeResponse>>
    ) {
        // A null body or status makes a `!!` below throw, and the catch turns that into the
        // generic error toast rather than a crash.
        try {
            if (!response.isSuccessful) {
                val activity1 = view.activity
                val sharedPref = view.sharedPreferences
                SessionUtils.handleErrorResponse(activity1, sharedPref, response)
            } else {
                if (response.body()!!.status!!.status) {
                    val code = response.body()?.status?.code
                    // A body whose status flag is true but whose code is not 200, for example 201,
                    // is not treated as success and only shows the server's message.
                    if (code != null && code == 200) {
                        val apiCallback2 = apiSuccessListener
                        val data = response.body()!!.data
                        val headers = response.headers()
                        val status = response.body()?.status!!
                        apiCallback2.onApiSuccess(data, headers, status)
                    } else {
                        view.showToast(response.body()?.status?.message)
                    }
                } else {
                    view.showToast(response.body()?.status?.message)
                }
            }
        } catch (e: Exception) {
            view.showToast(view.activity.applicationContext.getString(R.string.erro_message))
        }
        // Placed after the try/catch so the progress indicator is dismissed on success, on error
        // and after an exception.
        view.dismissProgress()
    }

}
