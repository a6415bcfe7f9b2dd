/*
 * Retrofit callback that passes only body status 200 to the wrapped ApiCallback2 and shows other
 * problems as toasts. Transport failures and thrown exceptions show the generic error string, and
 * non-200 bodies show their own status message. HTTP errors go to
 * SessionUtils.handleErrorResponse. The progress indicator is dismissed on both the failure and
 * response paths.
 */
package app.trips.completed

import android.util.Log
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

/**
 * Handles the trip history response and passes successful results to the given callback.
 */
class TripHistoryCallback(
    private val controller: TripsController,
    private val callback: ApiCallback2<BaseResponse<TripHistoryResponsePojo>>
) : Callback<BaseResponse<TripHistoryResponsePojo>> {
    override fun onFailure(call: Call<BaseResponse<TripHistoryResponsePojo>>, t: Throwable) {
        controller.showToast(controller.activity.resources.getString(R.string.erro_message))
        controller.dismissProgress()
    }

    override fun onResponse(call: Call<BaseResponse<TripHistoryResponsePojo>>, response: Response<BaseResponse<TripHistoryResponsePojo>>) {
        try {
            if (response.isSuccessful().not()) {
                SessionUtils.handleErrorResponse(controller.activity, controller.sharedPreferences, response)
            } else if (response.isSuccessful()) {
                val body = response.body()
                if (body?.status?.code == 200) {
                    callback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                } else {
                    // If the body or its status is null, the !! throws and the catch below shows
                    // the generic error message instead.
                    controller.showToast(response.body()?.status!!.message)
                }
            }
            Log.e("alex","response got")
        } catch (e: Exception) {
            controller.showToast(controller.activity.resources.getString(R.string.erro_message))
        }
        Log.e("alex","dismiss called")
        controller.dismissProgress()
    }
}
