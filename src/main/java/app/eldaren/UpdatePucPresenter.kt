/*
 * Sends the vehicle and device requests of one activity through ConnectedCarsApi, each answered by
 * a callback that reports to an ApiCallback2 listener. Every public method first injects
 * apiService and sharedPreferences through the application's component, checks connectivity and
 * shows a progress dialog; updatePuc does this inline while the others use readyToCall. On each
 * call, the stored refresh token and logged-in customer id are read from shared preferences and
 * decrypted with SecureStorage. The callback classes call back into showToast, dismissProgress,
 * activity and sharedPreferences, so those members form the contract they rely on.
 */
package app.eldaren

import android.content.SharedPreferences
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePucPresenter(activity: BaseActivity) : ActivityPresenter(activity) {

    /**
     * Filled only by the inject call at the start of each request method; because it is lateinit,
     * reading it before that throws.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    fun updatePuc(
        primaryCustomerId: String,
        offlineId: String?,
        pucRequest: UpdatePucRequest,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)
        // When offline, nothing is sent and no progress dialog is shown, so there is nothing to
        // dismiss.
        if (isOffline) {
            showToast("Internet Connection Unavailable")
        } else {
            showProgress(R.string.loading)
            // The arguments are the refresh token, the logged-in customer id, the primary customer
            // id, the offline id (which may be null) and the request, in the order
            // updatePucDetails declares them.
            apiService.updatePucDetails(
                SecureStorage.decrypt(
                    activity,
                    sharedPreferences.getString("Refreshtoken", "")
                ),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId,
                offlineId,
                pucRequest
            ).enqueue(object : Callback<BaseResponse<*>> {
                override fun onFailure(call: Call<BaseResponse<*>>, throwable: Throwable) {
                    dismissProgress()
                    showToast(activity.applicationContext.getString(R.string.erro_message))
                }

                override fun onResponse(
                    call: Call<BaseResponse<*>>,
                    response: Response<BaseResponse<*>>
                ) {
                    try {
                        if (!response.isSuccessful) {
                            SessionUtils.handleErrorResponse(
                                activity,
                                sharedPreferences,
                                response
                            )
                        } else {
                            if (response.isSuccessful) {
                                // Only the code is checked; any other code in a 2xx reply, or a
                                // missing body, shows the generic error toast.
                                if (response.body()?.status?.code == 200) {
                                    apiInterfaceListener.onApiSuccess(
                                        response.body(),
                                        response.headers(),
                                        response.body()?.status!!
                                    )
                                } else {
                                    showToast(
                                        activity.applicationContext.getString(
                                            R.string.erro_message
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        showToast(activity.applicationContext.getString(R.string.erro_message))
                    }
                    // Runs after both the branches and the catch, so the dialog closes on every
                    // response; onFailure dismisses it separately.
                    dismissProgress()
                }
            })
        }
    }

    /**
     * Injects and, when online, shows the progress dialog; false (after a toast) when offline.
     */
    private fun readyToCall(): Boolean {
        (activity.application as HCILApplicatioin).appComponents.inject(this)
        if (isOffline) {
            showToast("Internet Connection Unavailable")
            return false
        }
        // Shown only after the offline check, so every true return leaves a dialog that the
        // enqueued callback must dismiss.
        showProgress(R.string.loading)
        return true
    }

    /**
     * Passes SecureStorage the value stored under the Refreshtoken key, or the default when that
     * key is absent.
     */
    private fun refreshToken() = SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", ""))

    /**
     * Decrypts the customer id that SessionUtils reads from shared preferences; injection must
     * have run first.
     */
    private fun loggedInCustomerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))

    /**
     * The car's details; MyCarCallback hands the listener the MyCarResponsePojo.
     */
    fun getMyCarDetails(primaryCustomerId: String, vinNumber: String, apiInterfaceListener: ApiCallback2<*>) {
        if (readyToCall()) {
            // The logged-in id comes before primaryCustomerId here but after it in getDiscount and
            // submitEmailOtp; each order must match its ConnectedCarsApi method.
            apiService.getMyCarDetails(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber)
                .enqueue(MyCarCallback(this, apiInterfaceListener))
        }
    }

    fun getDiscount(
        primaryCustomerId: String,
        vinNumber: String,
        operationType: String,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            apiService.getDiscount(refreshToken(), primaryCustomerId, loggedInCustomerId(), vinNumber, operationType)
                .enqueue(DiscountCallback(this, apiInterfaceListener))
        }
    }

    fun submitEmailOtp(
        primaryCustomerId: String,
        request: AddDeviceEmailOtpRequest,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            apiService.sendEmailOtp(refreshToken(), primaryCustomerId, loggedInCustomerId(), request)
                .enqueue(AddDeviceEmailOtpCallback(this, apiInterfaceListener))
        }
    }

    fun addDevice(
        primaryCustomerId: String,
        vinNumber: String,
        request: AddDeviceRequest,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            // The reply is handled by DefaultResponseCallback, which receives this presenter and
            // the listener in the same way as the callbacks above.
            apiService.addDevice(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber, request)
                .enqueue(DefaultResponseCallback(this, apiInterfaceListener))
        }
    }

    fun getUnusedSubscriptions(primaryCustomerId: String, apiInterfaceListener: ApiCallback2<*>) {
        if (readyToCall()) {
            // This endpoint takes the refresh token last rather than first.
            apiService.getUnusedDongleSubscriptions(primaryCustomerId, loggedInCustomerId(), refreshToken())
                .enqueue(DongleUnusedSubscriptionCallback(this, apiInterfaceListener))
        }
    }

    fun associateUser(
        primaryCustomerId: String,
        subscriptionId: Int,
        vinNumber: String,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            // Sends subscriptionId together with vinNumber; the reply goes to
            // DongleAllocateCallback.
            apiService.associateDongleSubscription(
                refreshToken(), primaryCustomerId, loggedInCustomerId(), subscriptionId, vinNumber
            ).enqueue(DongleAllocateCallback(this, apiInterfaceListener))
        }
    }
}
