/*
 * Retrofit callback for the daily score request. It sorts each response into an HTTP error, a body
 * status other than 200, a missing payload or a usable payload, and only the last case reaches the
 * listener. HTTP errors go to SessionUtils.handleErrorResponse and the other failures become
 * presenter toasts, so the presenter's activity and appSharePref must be set before the call
 * completes.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyScoreResponseHandler(
    val presenter: DalreRenPresenter,
    val listener: ApiCallback2<DailyDalreRenData>
) : Callback<BaseResponse<DailyDalreRenData>> {
    override fun onFailure(call: Call<BaseResponse<DailyDalreRenData>>, t: Throwable) {
        // Network and conversion failures arrive here; t.message may be null and is passed to the
        // toast as it is.
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<DailyDalreRenData>>, response: Response<BaseResponse<DailyDalreRenData>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.appSharePref,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    // HTTP success is not enough, because the body carries its own status and only
                    // code 200 counts; a null body also fails this comparison.
                    if (response.body()?.status?.code == 200) {
                        val data = response.body()!!.data
                        if (data != null)
                            listener.onApiSuccess(data, response.headers(), response.body()?.status!!)
                        else
                            presenter.showToast(presenter.activity.resources.getString(R.string.no_data_available_text))
                    } else {
                        // The server's own status message is shown, so its wording depends
                        // entirely on the response.
                        presenter.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
