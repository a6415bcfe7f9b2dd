/*
 * Handles the reply to the current-booking request from ServiceActivityHelper.serviceBook. A
 * network failure shows the throwable's message. An HTTP success reaches the listener only when
 * the body's status flag is true and its code is 200, and otherwise the server's message is shown.
 * A non-2xx reply goes to SessionUtils.handleErrorResponse.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceBookCallback(private val presenter: ServiceActivityHelper, private val listener: ApiCallback2<ServiceBookGetResponsePojo>) : Callback<BaseResponse<ServiceBookGetResponsePojo>>{
    override fun onFailure(call: Call<BaseResponse<ServiceBookGetResponsePojo>>, t: Throwable) {

        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<ServiceBookGetResponsePojo>>, response: Response<BaseResponse<ServiceBookGetResponsePojo>>) {
        try {
            if (response.isSuccessful) {
                // A missing status fails here and ends in the generic error toast below
                if (response.body()?.status?.status!!) {

                    // For example, status false shows its message at once, and status true with
                    // code 500 shows its message too. Only true with 200 calls onApiSuccess.
                    if(response.body()?.status?.code == 200) {
                        listener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        presenter.showToast(response.body()?.status?.message)
                    }

                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            }
        } catch (e: Exception) {
            presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
        }
        // Runs after every branch and after the catch, so the progress shown by serviceBook is
        // closed for every reply that arrives.
        presenter.dismissProgress()
    }
}
