/*
 * Retrofit callback for the trips in which a behaviour occurred. HTTP errors go to SessionUtils
 * and a missing payload becomes a toast. A 200 status with data reaches the listener. Unlike the
 * other handlers, a non-200 body status both shows the server message and calls the listener with
 * null in place of the payload. Timber debug lines mark which of the two body paths ran.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsWithBehaviorsData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripsResponseHandler(
        val presenter: DalreRenPresenter,
        val listener: ApiCallback2<TripsWithBehaviorsData>
) : Callback<BaseResponse<TripsWithBehaviorsData>> {

    override fun onFailure(call: Call<BaseResponse<TripsWithBehaviorsData>>, t: Throwable) {
        // The throwable's message may be null and is shown as it is.
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<TripsWithBehaviorsData>>,
                            response: Response<BaseResponse<TripsWithBehaviorsData>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                        presenter.activity,
                        presenter.appSharePref,
                        response
                )
            } else {
                if (response.isSuccessful) {
                    if (response.body()?.status?.code == 200) {
                        val data = response.body()!!.data
                        if (data != null) {
                            // This debug marker is logged only on the path with a 200 status and
                            // data.
                            timber.log.Timber.d("value response=2")
                            listener.onApiSuccess(data, response.headers(), response.body()?.status!!)
                        } else {
                            presenter.showToast(presenter.activity.resources.getString(R.string.no_data_available_text))
                        }
                    } else {
                        // This marker labels the path for a non-200 body status.
                        timber.log.Timber.d("value response=1")
                        presenter.showToast(response.body()!!.status.message)
                        // This runs after the toast and passes null as the payload with the real
                        // status, so the listener sees this case too.
                        listener.onApiSuccess(null, response.headers(), response.body()?.status!!)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
