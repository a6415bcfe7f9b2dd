/*
 * Retrofit callback that sorts a trip-history reply by outcome. A 2xx response whose body status
 * code is 200 goes to the `ApiCallback2`. Other 2xx bodies show their status message as a toast.
 * Non-2xx responses go to `SessionUtils.handleErrorResponse`, and transport failures show the
 * throwable's message. Any exception raised while handling a response is swallowed.
 */
package app.tripdetail

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripHistoryCallback(private val host: TripDetailHost, private val callback: ApiCallback2<VehicleTripHistoryContributor>) :
    Callback<VehicleTripHistoryContributor> {
    override fun onResponse(
        call: Call<VehicleTripHistoryContributor>,
        response: Response<VehicleTripHistoryContributor>
    ) {
        timber.log.Timber.i("TripDetailRepository onResponse : response :${response.body()}")
        try {
            if (response.isSuccessful) {
                val responseData: VehicleTripHistoryContributor?
                if (response.isSuccessful) {
                    // A null body or status makes this chain yield null, which is not 200; the
                    // else branch then hits `body()!!`, which throws on a null body, and the catch
                    // swallows that, so nothing is shown.
                    if (response.body()?.status?.code == 200) {
                        responseData = response.body()!!
                        timber.log.Timber.i("TripDetailRepository onResponse : response data :$responseData")
                        callback.onApiSuccess(
                            response.body()!!,
                            response.headers(),
                            response.body()!!.status
                        )
                    } else {
                        host.showToast(response.body()!!.status.message)
                    }
                }
            } else {
                // The raw response is handed over with the host's activity and preferences; what
                // follows depends on `SessionUtils`.
                SessionUtils.handleErrorResponse(host.activity, host.appSharedPref, response)
            }
        } catch (e: Exception) {
            // errors while handling the response are ignored
        }
    }

    /**
     * Called when no HTTP response was obtained, such as a network or conversion error;
     * `t.message` may be null.
     */
    override fun onFailure(call: Call<VehicleTripHistoryContributor>, t: Throwable) {
        timber.log.Timber.i("TripDetailRepository onFailure : error cause :${t.cause}, message :${t.message}")
        host.showToast(t.message)
    }
}
