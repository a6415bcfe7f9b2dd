/*
 * Retrofit callback for the planned-trips request. It turns the HTTP outcome into a toast, a
 * SessionUtils error handling call, or a hand-off of the body to the ApiCallback2 listener. The
 * presenter supplies the activity, preferences, toast and progress UI, and its progress indicator
 * is dismissed on both the failure and the response path.
 */
package app.planned.trips

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.PlannedResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlannedResponseCallback(
    private val presenter: PlannedTripsPresenter,
    private val listener: ApiCallback2<BaseResponse<PlannedResponsePojo>>
) : Callback<BaseResponse<PlannedResponsePojo>> {
    override fun onFailure(call: Call<BaseResponse<PlannedResponsePojo>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<PlannedResponsePojo>>, response: Response<BaseResponse<PlannedResponsePojo>>) {
        try {
            if (response.isSuccessful) {
                // Any status code other than 200 shows the server's status message, and only a 200
                // reaches the listener.
                if (response.body()?.status?.code != 200) {
                    presenter.showToast(response.body()!!.status.message)
                } else {
                    listener.onApiSuccess(
                        response.body(),
                        response.headers(),
                        response.body()?.status!!
                    )
                }
            } else {
                // Non-2xx HTTP responses are handed to SessionUtils with the presenter's activity
                // and preferences, and no toast is shown here.
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }
        } catch (ex: Exception) {
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        // This runs after the try/catch, so progress closes whether the body was passed on,
        // rejected or threw.
        presenter.dismissProgress()
    }
}
