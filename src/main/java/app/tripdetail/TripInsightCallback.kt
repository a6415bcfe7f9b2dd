/*
 * Retrofit callback for the trip-insight request, whose reply wraps `TripInsightResponseData` in a
 * `BaseResponse` envelope. It branches like `TripHistoryCallback`, but it unwraps `data` before
 * passing it on. A 200 reply with null `data` shows the no-data string instead of reaching the
 * handler. Exceptions thrown while handling the reply are swallowed.
 */
package app.tripdetail

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripInsightCallback(private val host: TripDetailHost, private val callback: ApiCallback2<TripInsightResponseData>) :
    Callback<BaseResponse<TripInsightResponseData>> {
    override fun onResponse(
        call: Call<BaseResponse<TripInsightResponseData>>,
        response: Response<BaseResponse<TripInsightResponseData>>
    ) {
        try {
            if (response.isSuccessful) {
                if (response.isSuccessful) {
                    if (response.body()?.status?.code == 200) {
                        // Only the unwrapped `data` is passed on, so the handler's cast sees
                        // `TripInsightResponseData`, not the envelope.
                        if (response.body()!!.data != null) {
                            callback.onApiSuccess(
                                response.body()!!.data,
                                response.headers(),
                                response.body()?.status!!
                            )
                        } else {
                            host.showToast(host.activity.resources.getString(R.string.no_data_available_text))
                        }
                    } else {
                        // Reached for any non-200 status in a 2xx reply; a null body throws here
                        // and the catch hides it.
                        host.showToast(response.body()!!.status.message)
                    }
                }

            } else {
                SessionUtils.handleErrorResponse(host.activity, host.appSharedPref, response)
            }
        } catch (e: Exception) {
            // errors while handling the response are ignored
        }
    }

    /**
     * Unlike `TripHistoryCallback`, the failure is not logged before the toast.
     */
    override fun onFailure(call: Call<BaseResponse<TripInsightResponseData>>, t: Throwable) {
        host.showToast(t.message)
    }
}
