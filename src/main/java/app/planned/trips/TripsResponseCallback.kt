/*
 * Retrofit callback for trip requests whose body type is left open. A status other than 200 shows
 * the server's message, a 200 hands the body, headers and status to the listener, and HTTP errors
 * go to SessionUtils. The presenter's progress indicator is closed after each outcome.
 */
package app.planned.trips

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripsResponseCallback(
    private val presenter: PlannedTripsPresenter,
    private val listener: ApiCallback2<BaseResponse<*>>
) : Callback<BaseResponse<*>> {
    override fun onResponse(
        call: Call<BaseResponse<*>>,
        response: Response<BaseResponse<*>>
    ) {
        try {
            if (response.isSuccessful) {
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
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }
        } catch (ex: Exception) {
            // Any exception while reading the response or inside the listener ends as the generic
            // error toast, not a crash.
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        // This runs after the try/catch, so progress closes for every response outcome.
        presenter.dismissProgress()
    }

    /**
     * A network failure closes any progress indicator that is showing and shows the generic
     * error message.
     */
    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
        presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        presenter.dismissProgress()
    }
}
