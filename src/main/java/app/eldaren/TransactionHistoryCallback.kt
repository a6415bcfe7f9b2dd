/*
 * Handles a transaction-history reply for an ApiCallback2 listener, using the presenter's activity
 * and preferences for error handling and its dialog for progress. HTTP errors go to
 * SessionUtils.handleErrorResponse. On a 2xx reply, a body status of 200 passes the body's data to
 * the listener, while any other status shows the server message. An exception shows the generic
 * error string.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionHistoryCallback(val presenter: RsaPresenter, val listener: ApiCallback2<*>):
    Callback<BaseResponse<TransactionHistoryResponse>> {
    override fun onFailure(call: Call<BaseResponse<TransactionHistoryResponse>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<TransactionHistoryResponse>>,
        response: Response<BaseResponse<TransactionHistoryResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    // A missing body counts as not 200, so the !! below throws and the generic
                    // error toast is shown.
                    if (response.body()?.status?.code != 200) {
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        // This branch is reached only with a non-null body, because a null one
                        // fails the 200 check above.
                        listener.onApiSuccess(
                            response.body()?.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                    }
                }
            }
        } catch (e: Exception) { presenter.showToast(presenter.activity.resources.getString(R.string.erro_message)) }
        // Closes the dialog opened by readyToCall, whichever branch ran.
        presenter.dismissProgress()
    }

}
