/*
 * Retrofit callback for last month's behaviour totals. It follows the same decision flow as the
 * daily score handler: HTTP errors go to SessionUtils, a body status other than 200 or a null
 * payload becomes a toast, and only a 200 status with data is passed to the listener together with
 * the response headers and status.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthBehavioursData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LastMonthBehavioursResponseHandler(
        val presenter: DalreRenPresenter,
        val listener: ApiCallback2<LastMonthBehavioursData>
) : Callback<BaseResponse<LastMonthBehavioursData>> {

    override fun onFailure(call: Call<BaseResponse<LastMonthBehavioursData>>, t: Throwable) {
        // The throwable's message may be null and reaches the toast unchanged.
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<LastMonthBehavioursData>>, response: Response<BaseResponse<LastMonthBehavioursData>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                        presenter.activity,
                        presenter.appSharePref,
                        response
                )
            } else {
                if (response.isSuccessful) {
                    // The body's status code, not the HTTP code, decides the branch; a null body
                    // or status compares unequal to 200.
                    if (response.body()?.status?.code == 200) {
                        val data = response.body()!!.data
                        if (data != null)
                            listener.onApiSuccess(data, response.headers(), response.body()?.status!!)
                        else
                            presenter.showToast(presenter.activity.resources.getString(R.string.no_data_available_text))
                    } else {
                        // The toast shows the status message exactly as the server sent it.
                        presenter.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
