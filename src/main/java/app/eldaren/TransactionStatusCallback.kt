/*
 * Handles the reply to RsaPresenter.getTransactionStatus, whose body is a
 * TransactionStatusResponsePojo rather than a BaseResponse. Success here means an HTTP code of
 * exactly 200, not a status field inside the body. On that path a Status is assembled from the
 * HTTP code and the body's responseMessage and sent to the listener with the whole body. Other 2xx
 * codes show the body's status as a toast, HTTP errors go to SessionUtils.handleErrorResponse, and
 * exceptions show the generic error string.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionStatusCallback(val presenter: RsaPresenter, val listener: ApiCallback2<*>):
    Callback<TransactionStatusResponsePojo> {
    override fun onFailure(call: Call<TransactionStatusResponsePojo>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<TransactionStatusResponsePojo>,
        response: Response<TransactionStatusResponsePojo>
    ) {

        run {
            try {
                if (!response.isSuccessful) {
                    SessionUtils.handleErrorResponse(
                        presenter.activity,
                        presenter.sharedPreferences,
                        response
                    )
                } else {
                    // isSuccessful covers codes 200 to 299, so a 201, for example, lands here. A
                    // 204 with no body makes the !! throw, and the catch shows the generic
                    // message.
                    if (response.code() !=  200) {
                        presenter.showToast(response.body()!!.status)
                    } else {
                        // The body has no Status wrapper, so one is built from the HTTP result
                        val status = Status()
                        // The code is always 200 on this branch, and status.status below is always
                        // true.
                        status.code = response.code()
                        status.message = response.body()?.responseMessage
                        status.status = response.isSuccessful
                        listener.onApiSuccess(
                            response.body()!!,
                            response.headers(), status
                        )

                    }
                }
            } catch (e: Exception) { presenter.showToast(presenter.activity.resources.getString(R.string.erro_message)) }
        }
        // Sits outside both run and the try so the dialog closes after every onResponse.
        presenter.dismissProgress()

    }

}
