/*
 * Retrofit callback for a trip-history request that routes by HTTP and body status. HTTP errors go
 * to SessionUtils.handleErrorResponse, body statuses 200 and 8006 reach the wrapped ApiCallback2,
 * and other codes are ignored. After any response, the controller's progress indicator is
 * dismissed.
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
 * Trip history callback that also passes responses with status 8006 to the given callback.
 */
class TripHistory8006Callback(
    private val controller: TripsController,
    private val callback: ApiCallback2<BaseResponse<TripHistoryResponsePojo>>
) :

    Callback<BaseResponse<TripHistoryResponsePojo>> {
    override fun onFailure(call: Call<BaseResponse<TripHistoryResponsePojo>>, t: Throwable) {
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
                    callback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                } else if (response.body()?.status?.code == 8006) {
                    // Only exactly 8006 reaches this call; a reply carrying 80006 falls through
                    // and is not passed on by this class.
                    callback.onApiSuccess(response.body(), response.headers(), response.body()?.status!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so an exception thrown while routing the response still
        // leaves the progress indicator dismissed.
        controller.dismissProgress()
    }
}
