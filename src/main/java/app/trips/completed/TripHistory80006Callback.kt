/*
 * Retrofit callback for a trip-history request that routes each reply by HTTP and body status.
 * HTTP errors go to SessionUtils.handleErrorResponse, and body statuses 200 and 80006 reach the
 * wrapped ApiCallback2. Any other status is dropped. Both the response and failure paths end by
 * dismissing the controller's progress indicator.
 */
package app.trips.completed

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

/**
 * Trip history callback that also passes responses with status 80006 to the given callback.
 */
class TripHistory80006Callback(
    private val controller: TripsController,
    private val callback: ApiCallback2<BaseResponse<TripHistoryResponsePojo>>
) : Callback<BaseResponse<TripHistoryResponsePojo>> {
    /**
     * Failures are printed, and progress is dismissed on this path.
     */
    override fun onFailure(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        t: Throwable
    ) {
        t.printStackTrace()
        controller.dismissProgress()
    }

    override fun onResponse(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        response: Response<BaseResponse<TripHistoryResponsePojo>>
    ) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(controller.activity, controller.sharedPreferences, response)
            } else if (response.isSuccessful()) {
                val body = response.body()
                if (body?.status?.code == 200) {
                    // The !! cannot fail here, because this branch runs only when the status code
                    // was read as 200.
                    callback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                } else if (response.body()?.status?.code == 80006) {
                    callback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try block even when routing or the callback throws, so a handled
        // response always dismisses the progress indicator.
        controller.dismissProgress()
    }
}
