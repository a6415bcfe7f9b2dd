package app.trips.completed

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import j0.d
import j0.d0_2
import j0.f

/**
 * Trip history callback that also passes responses with status 80006 to the given callback.
 */
class TripHistory80006Callback(
    private val controller: TripsController,
    private val callback: ApiCallback2<BaseResponse<TripHistoryResponsePojo>>
) : f<BaseResponse<TripHistoryResponsePojo>> {
    /**
     * Failures are only printed, and progress is not dismissed on this path.
     */
    override fun onFailure(
        call: d<BaseResponse<TripHistoryResponsePojo>>,
        t: Throwable
    ) {
        t.printStackTrace()
    }

    override fun onResponse(
        call: d<BaseResponse<TripHistoryResponsePojo>>,
        response: d0_2<BaseResponse<TripHistoryResponsePojo>>
    ) {
        try {
            if (!response.c()) {
                SessionUtils.handleErrorResponse(controller.activity, controller.sharedPreferences, response)
            } else if (response.c()) {
                val body = response.b
                if (body?.status?.code == 200) {
                    callback.onApiSuccess(response.b, response.b(), response.b?.status!!)
                } else if (response.b?.status?.code == 80006) {
                    callback.onApiSuccess(response.b, response.b(), response.b?.status!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs for every received response, including errors caught above.
        controller.dismissProgress()
    }
}
