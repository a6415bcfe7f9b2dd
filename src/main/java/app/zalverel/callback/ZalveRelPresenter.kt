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
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject

/**
 * Builds trip diary requests and shows progress or toasts through the activity it wraps.
 */
class ZalveRelPresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    @Inject
    internal lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    fun shareTrip(primaryCustomerId: String, vinNumber: String?, zalveRelId: String?,
                  apiInterfaceListener: ApiCallback2<BaseResponse<ZalveRelShareTripData>>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // When offline, no request is sent, no progress is shown, and the listener is never
        // called.
        if (isOffline()) {
            showToast(activity.getString(R.string.no_network_toast_message))
        } else {
            showProgress(R.string.loading)
            // both tokens are read from preferences and decoded before the call
            apiService.shareZalveRel(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getAuthToken(sharedPreferences)),
                primaryCustomerId, vinNumber, zalveRelId
            ).enqueue(ZalveRelShareCallback(this, apiInterfaceListener))
        }
    }

    fun fetchZalveRelDetail(primaryCustomerId: String, vinNumber: String, zalveRelId: String,
                             apiInterfaceListener: ApiCallback2<BaseResponse<ZalveRelGetDetailResponse>>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // Same offline rule as shareTrip: a toast only, with no request and no listener call.
        if (isOffline()) {
            showToast(activity.getString(R.string.no_network_toast_message))
        } else {
            showProgress(R.string.loading)
            // Takes the same two decrypted tokens as shareTrip; the callback dismisses progress.
            apiService.getZalveRelDetail(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getAuthToken(sharedPreferences)),
                primaryCustomerId, vinNumber, zalveRelId
            ).enqueue(ZalveRelDetailCallback(this, apiInterfaceListener))
        }
    }

}
