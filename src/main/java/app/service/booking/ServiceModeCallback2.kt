/*
 * Handles the reply to an edited service mode sent by ServiceActivityHelper.editServiceMode, using
 * the same rules as RemarksCallback and ServiceBookCallback. A status flag of true with code 200
 * goes to the listener, any other status shows the server message, and a non-2xx reply is passed
 * to SessionUtils.handleErrorResponse.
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

class ServiceModeCallback2(private val presenter: ServiceActivityHelper, private val listener: ApiCallback2<ServiceModeResponse>) : Callback<BaseResponse<ServiceModeResponse>>{
    override fun onFailure(call: Call<BaseResponse<ServiceModeResponse>>, t: Throwable) {

        // Progress is dismissed before the toast, which uses the throwable's own message; that
        // message may be null.
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<ServiceModeResponse>>, response: Response<BaseResponse<ServiceModeResponse>>) {
        try {
            if (response.isSuccessful) {
                // A missing status fails here and ends in the generic error toast below
                if (response.body()?.status?.status!!) {
                    if (response.body()?.status?.code == 200) {
                        listener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        presenter.showToast(response.body()?.status?.message)
                    }
                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences!!, response)
            }
        } catch (e: Exception) {
            // Any exception above lands here, such as the missing-status failure or a cast error
            // thrown inside the listener.
            presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
        }
        presenter.dismissProgress()
    }
}
