/*
 * Starts the trip-diary network calls for one activity. Each public method first makes sure
 * injection has run, then checks connectivity, shows a loading indicator and enqueues a Retrofit
 * call with a callback object that reports to the caller's ApiCallback2. Credentials are read from
 * shared preferences and passed through SecureStorage.decrypt on every call, so a changed token is
 * used by the next request. The private connect helper holds the shared offline and progress
 * steps; shareTrip and fetchZalveRelDetail repeat the same steps inline. When offline, no call is
 * made and the listener is never invoked.
 */
package app.zalverel.callback

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelEditData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject

class ZalveRelPresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    /**
     * This is filled by the inject call in each request method. Reading it before one of them has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Unlike the other requests, vinNumber and zalveRelId may be null here, and they are passed on
     * as they are.
     */
    fun shareTrip(primaryCustomerId: String, vinNumber: String?, zalveRelId: String?,
                  apiInterfaceListener: ApiCallback2<BaseResponse<ZalveRelShareTripData>>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast(activity.getString(R.string.no_network_toast_message))
        } else {
            // Nothing in this method dismisses the indicator; that is left to the enqueued
            // callback.
            showProgress(R.string.loading)
            // both tokens are read from preferences and decoded before the call
            apiService.getShareTripData(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId, vinNumber, zalveRelId
            ).enqueue(ZalveRelShareCallback(this, apiInterfaceListener))
        }
    }

    fun fetchZalveRelDetail(primaryCustomerId: String, vinNumber: String, zalveRelId: String,
                             apiInterfaceListener: ApiCallback2<BaseResponse<ZalveRelGetDetailResponse>>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast(activity.getString(R.string.no_network_toast_message))
        } else {
            showProgress(R.string.loading)
            // This follows the same request sequence as shareTrip, but every id must be non-null.
            apiService.getZalveRelDetail(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId, vinNumber, zalveRelId
            ).enqueue(ZalveRelDetailCallback(this, apiInterfaceListener))
        }
    }

    /**
     * Completed trips of the vehicle between two dates (empty for all), one page of 10.
     */
    fun getHistoryForZalveRel(primaryCustomerId: String, vinNumber: String, startDate: String, endDate: String,
                              page: Int, apiInterfaceListener: ApiCallback2<*>) {
        // connect must run first, because it performs the injection that apiService and
        // sharedPreferences need.
        if (connect()) {
            // page is passed straight through with a fixed size of 10, and startDate is also
            // handed to the callback.
            apiService.getCompletedTripHistoryByDate(refreshToken(), customerId(), primaryCustomerId, vinNumber,
                startDate, endDate, 10, page).enqueue(TripHistoryCallback(this, apiInterfaceListener, startDate))
        }
    }

    fun getZalveRelList(primaryCustomerId: String, vinNumber: String, apiInterfaceListener: ApiCallback2<*>) {
        if (connect()) {
            apiService.getTripDiaries(refreshToken(), vinNumber, customerId(), primaryCustomerId)
                .enqueue(ZalveRelListCallback(this, apiInterfaceListener))
        }
    }

    /**
     * The customerId argument is sent as given, instead of the decrypted stored id that the other
     * requests read through customerId().
     */
    fun deleteZalveRel(primaryCustomerId: String, zalveRelId: String, customerId: String?, apiInterfaceListener: ApiCallback2<*>) {
        if (connect()) {
            apiService.deleteZalveRel(refreshToken(), customerId, primaryCustomerId, zalveRelId)
                .enqueue(GenericResponseCallback(this, apiInterfaceListener))
        }
    }

    fun createZalveRel(primaryCustomerId: String, vinNumber: String, zalveRelInfo: ZalveRelInfo, apiInterfaceListener: ApiCallback2<*>) {
        if (connect()) {
            // Create and edit both enqueue ZalveRelResponseCallback, so their listeners receive
            // the same kind of reply.
            apiService.createZalveRel(refreshToken(), customerId(), primaryCustomerId, vinNumber, zalveRelInfo)
                .enqueue(ZalveRelResponseCallback(this, apiInterfaceListener))
        }
    }

    fun editZalveRel(primaryCustomerId: String, vinNumber: String, zalveRelEditData: ZalveRelEditData, apiInterfaceListener: ApiCallback2<*>) {
        if (connect()) {
            apiService.editZalveRel(refreshToken(), customerId(), primaryCustomerId, vinNumber, zalveRelEditData)
                .enqueue(ZalveRelResponseCallback(this, apiInterfaceListener))
        }
    }

    fun deleteZalveRelImages(primaryCustomerId: String, zalveRelId: String, request: ZalveRelDeleteImageRequest, apiInterfaceListener: ApiCallback2<*>) {
        if (connect()) {
            apiService.deleteZalveRelImage(refreshToken(), customerId(), primaryCustomerId, zalveRelId, request)
                .enqueue(ZalveRelDeleteImageCallback(this, apiInterfaceListener))
        }
    }

    /**
     * Injects the API and shows progress; offline, shows a toast and answers false.
     */
    private fun connect(): Boolean {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast(activity.getString(R.string.no_network_toast_message))
            // Returning before showProgress means no indicator is left open when offline.
            return false
        }
        showProgress(R.string.loading)
        return true
    }

    /**
     * The token is read and decrypted on each call rather than cached; a missing preference is
     * passed to decrypt as an empty string.
     */
    private fun refreshToken() = SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", ""))

    /**
     * The customer id follows the same pattern, read through SessionUtils.
     */
    private fun customerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))
}
