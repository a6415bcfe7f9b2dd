/*
 * Retrofit callback for last month's score card. It uses the same decision flow as the daily score
 * handler, with one extra case: a body status of 80006 shows a fixed alert dialog instead of a
 * toast. HTTP errors go to SessionUtils.handleErrorResponse, and only a 200 status with a non-null
 * payload is forwarded to the listener, which stores it in the view model.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LastMonthScoreResponseHandler(
        val presenter: DalreRenPresenter,
        val listener: ApiCallback2<LastMonthDalreRenData>
) : Callback<BaseResponse<LastMonthDalreRenData>> {

    override fun onFailure(call: Call<BaseResponse<LastMonthDalreRenData>>, t: Throwable) {
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<LastMonthDalreRenData>>, response: Response<BaseResponse<LastMonthDalreRenData>>) {
        try {

            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.appSharePref,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    // A null body or status fails both this check and the 80006 check and reaches
                    // the final branch.
                    if (response.body()?.status?.code == 200) {
                        val data = response.body()!!.data
                        if (data != null) {
                            listener.onApiSuccess(data, response.headers(), response.body()?.status!!)
                        } else {
                            presenter.showToast(presenter.activity.resources.getString(R.string.no_data_available_text))
                        }
                    } else if (response.body()?.status?.code == 80006){
                        // The dialog text is fixed here rather than taken from the response, so
                        // the server's message for this status is not shown.
                        presenter.showAlertDialog("This score is calculated after 30 days of driving")
                    } else {
                        // Any other non-200 status shows the server's message as a toast.
                        presenter.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
