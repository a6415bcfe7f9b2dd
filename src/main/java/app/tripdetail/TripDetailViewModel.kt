/*
 * Starts the two trip-detail network requests and exposes their results as LiveData for the
 * screen. Each request first builds a fresh host through `newHost`, which fills that host's fields
 * by injection. If the device is online, it then enqueues a Retrofit call. That call's callback
 * hands a 200 reply to a handler, which posts it into one of the two MutableLiveData fields. Both
 * request methods reassign `host`, so it refers to the host built by the latest call.
 */
package app.tripdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor

class TripDetailViewModel : ViewModel() {
    lateinit var host: TripDetailHost
    val vehicleTripHistory = MutableLiveData<VehicleTripHistoryContributor>()
    val tripInsightData = MutableLiveData<TripInsightResponseData>()

    val tripHistoryLiveData: LiveData<VehicleTripHistoryContributor>
        get() = vehicleTripHistory

    /**
     * Requests the route points of one trip; a 200 reply is posted to vehicleTripHistory.
     */
    fun getTripHistory(primaryCustomerId: String, activity: BaseActivity, customerId: String?, vinNumber: String,
                       tenantId: String, tripId: String, filterValue: String) {
        // Rebuilt on every call so the host wraps the activity passed now; the enqueued callback
        // keeps its own reference to this host.
        host = newHost(activity)
        // Offline, only a toast is shown and nothing is posted, so observers keep their previous
        // value.
        if (host.isOffline()) {
            host.showToast(R.string.no_network_toast_message)
            return
        }
        // The decrypted refresh token goes first; the reply reaches `vehicleTripHistory` through
        // `TripHistoryCallback` and then `VehicleTripHistoryHandler`.
        host.repository.getParticularTripHistory(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(host.appSharedPref)),
            customerId, primaryCustomerId, vinNumber, tenantId, tripId, filterValue
        ).enqueue(TripHistoryCallback(host, VehicleTripHistoryHandler(this)))
    }

    /**
     * Requests the driving-behaviour insights of one trip; a 200 reply is posted to tripInsightData.
     */
    fun getInsights(primaryCustomerId: String, activity: BaseActivity, customerId: String?, vinNumber: String,
                    tripId: String): LiveData<TripInsightResponseData> {
        host = newHost(activity)
        // Unlike `getTripHistory`, being offline here shows no toast; the same LiveData is still
        // returned and simply receives nothing.
        if (!host.isOffline()) {
            host.repository.getTripHistoryInsight(
                SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(host.appSharedPref)),
                customerId, primaryCustomerId, vinNumber, tripId
            ).enqueue(TripInsightCallback(host, TripInsightResultHandler(this)))
        }
        // Returned at once, before the request finishes; a value arrives later through `postValue`
        // in `TripInsightResultHandler`.
        return tripInsightData
    }

    /**
     * The inject call must fill `context`, `appSharedPref` and `repository` before the caller
     * reads `host.repository` or `host.appSharedPref`.
     */
    private fun newHost(activity: BaseActivity): TripDetailHost {
        val tripDetailHost = TripDetailHost(activity)
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(tripDetailHost)
        return tripDetailHost
    }
}
