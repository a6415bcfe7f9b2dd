/*
 * Issues the help screen's network requests (tracking status, call-centre numbers, stolen-vehicle
 * tracking) and exposes the locally stored emergency contacts. Each network method first injects
 * the presenter's fields through the application component and returns early with a toast when
 * offline. It then decrypts the stored refresh token and customer id and sends them with the
 * caller's ids to ConnectedCarsApi. Answers reach the caller's ApiCallback2 asynchronously,
 * through the inline callback or through CallCenterCallback and StolenVehicleCallback, which read
 * activity and appSharePref back from this presenter.
 */
package app.help.listeners

import android.content.Context
import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import androidx.lifecycle.LiveData
import app.core.ActivityPresenter
import app.data.local.EmergencyContact2
import app.data.local.EmergencyContactRepository2
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.StolenVehicleTrackingRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackingStatusPresenter(activity: BaseActivity):    ActivityPresenter(
activity
) {
/**
 * Filled by appComponents.inject, which every network method calls again before use; reading any
 * of these three fields earlier throws UninitializedPropertyAccessException.
 */
@Inject
    lateinit var appSharePref: SharedPreferences
@Inject
    lateinit var apiService: ConnectedCarsApi
@Inject
    lateinit var appContext: Context
/**
 * ************************** S V T REPO **************************
 */
    fun getSvtTrackingStatus(
        primaryCustomerId: String,
        vinNumber: String?,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // Returning here means the listener receives nothing for this request, only the toast.
        if (isOffline) {
            showToast(activity
                    .getResources().getString(R.string.internet_connection_unavailable))
            return
        }
        // The stored refresh token and customer id are decrypted, as every other call does.
        val refreshToken = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref))
        val loggedInCustomerId = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref))
        apiService.getTrackingStatus(
            refreshToken, loggedInCustomerId, primaryCustomerId,
            vinNumber
        ).enqueue(object : Callback<BaseResponse<SvtTrackingStatusResponse>> {
            override fun onResponse(
                call: Call<BaseResponse<SvtTrackingStatusResponse>>,
                response: Response<BaseResponse<SvtTrackingStatusResponse>>
            ) {
                try {
                    // Only a 2xx response reaches the branch that reads the body; anything else is
                    // left to SessionUtils.handleErrorResponse.
                    if (!response.isSuccessful) {
                        SessionUtils.handleErrorResponse(activity, appSharePref, response)
                    } else {
                        val status = response.body()!!.status
                        val status1 = status.status
                        // The split matches StolenVehicleCallback: status true with code 200
                        // passes the data, while status true with another code, or status false,
                        // passes null data with the status and toasts its message.
                        if (status1) {
                            if (response.body()?.status?.code != 200) {
                                apiInterfaceListener.onApiSuccess(
                                    null,
                                    response.headers(), response.body()?.status!!
                                )
                                showToast(response.body()!!.status.message)
                            } else {
                                timber.log.Timber.d("getSvtTrackingStatus==repo" + response.body()?.data?.trackingStatus)
                                apiInterfaceListener.onApiSuccess(
                                    response.body()!!.data,
                                    response.headers(), response.body()?.status!!
                                )
                            }
                        } else {
                            apiInterfaceListener.onApiSuccess(null, response.headers(), response.body()!!.status)
                            showToast(response.body()!!.status.message)
                        }
                    }
                } catch (e: Exception) {
                    // Unlike the other two callbacks, an exception here, such as one from a
                    // missing body, only prints the trace and writes a debug log, with no toast
                    // and no listener call.
                    e.printStackTrace()
                    timber.log.Timber.d("getSvtTrackingStatus e${Unit}")
                }
            }

            override fun onFailure(
                call: Call<BaseResponse<SvtTrackingStatusResponse>>, t: Throwable) {
                // A transport failure shows the generic error string rather than the throwable's
                // message used by CallCenterCallback and StolenVehicleCallback.
                showToast(activity.getResources().getString(R.string.erro_message))
            }
        })
    }

    /**
     * The helpline / RSA numbers for contactType ("Honda-121"); the answer goes to
     * apiInterfaceListener through CallCenterCallback.
     */
    fun getCallCenterNumber(
        primaryCustomerId: String,
        vinNumber: String,
        contactType: String,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline) {
            showToast(activity.resources.getString(R.string.internet_connection_unavailable))
            return
        }
        // The decrypted values are passed inline, and this presenter is handed to
        // CallCenterCallback so it can toast and reach activity and appSharePref.
        apiService.getCallCenterNumber(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref)),
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId, vinNumber, contactType
        ).enqueue(CallCenterCallback(this, apiInterfaceListener))
    }

    /**
     * The emergency contacts saved on this phone (local table).
     */
    fun getEmergencyContacts(): LiveData<List<EmergencyContact2>>? {
        // A new repository is created on each call from the activity's application, and its
        // allContacts is returned directly.
        return EmergencyContactRepository2(activity.application).allContacts
    }

    /**
     * Switches stolen-vehicle tracking on or off (requestObject.command); the answer goes to
     * apiInterfaceListener through StolenVehicleCallback.
     */
    fun startStolenVehicleTracking(
        primaryCustomerId: String,
        vinNumber: String,
        productOwnId: String,
        requestObject: StolenVehicleTrackingRequestObject,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline) {
            showToast(activity.resources.getString(R.string.internet_connection_unavailable))
            return
        }
        // requestObject and productOwnId are forwarded unchanged after the decrypted token and
        // customer id, and StolenVehicleCallback gets this presenter for toasts and error
        // handling.
        apiService.startStolenVehicleTracking(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref)),
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId, vinNumber, productOwnId, requestObject
        ).enqueue(StolenVehicleCallback(this, apiInterfaceListener))
    }
}
