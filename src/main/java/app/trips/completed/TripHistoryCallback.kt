package app.trips.completed

import android.util.Log
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import j0.d
import j0.d0_2
import j0.f

/**
 * Handles the trip history response and passes successful results to the given callback.
 */
class TripHistoryCallback(
    private val controller: TripsController,
    private val callback: ApiCallback2<BaseResponse<TripHistoryResponsePojo>>
) : f<BaseResponse<TripHistoryResponsePojo>> {
    override fun onFailure(call: d<BaseResponse<TripHistoryResponsePojo>>, t: Throwable) {
    }

    override fun onResponse(call: d<BaseResponse<TripHistoryResponsePojo>>, response: d0_2<BaseResponse<TripHistoryResponsePojo>>) {
        try {
            // An unsuccessful HTTP response is passed to session error handling; a successful one
            // is then checked for status 200 in its body.
            if (response.c().not()) {
                SessionUtils.handleErrorResponse(controller.activity, controller.sharedPreferences, response)
            } else if (response.c()) {
                val body = response.b
                if (body?.status?.code == 200) {
                    callback.onApiSuccess(response.b, response.b(), response.b?.status!!)
                } else {
                    // Throws when the body or status is null; the catch below then shows the
                    // generic error toast.
                    controller.showToast(response.b?.status!!.message)
                }
            }
            Log.e("alex","response got")
        } catch (e: Exception) {
            controller.showToast(controller.activity.resources.getString(R.string.erro_message))
        }
        Log.e("alex","dismiss called")
        // Runs after the try/catch, so the progress indicator is dismissed whatever the outcome.
        controller.dismissProgress()
    }
}
