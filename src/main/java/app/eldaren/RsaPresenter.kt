/*
 * Starts the RSA and extended-warranty network calls for a BaseActivity and routes each reply to
 * its own Retrofit callback. Every public method first calls readyToCall, which injects the
 * repository and preferences, checks connectivity and shows the loading dialog. The decrypted
 * refresh token and logged-in customer id are then read from preferences and sent with the
 * caller's arguments. The callbacks dismiss that dialog and use this presenter's activity and
 * sharedPreferences for error handling, so each progress shown here is matched by a dismissal
 * there.
 */
package app.eldaren

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusRequest

class RsaPresenter(activity: BaseActivity): ActivityPresenter(activity) {
    /**
     * Filled by the appComponents.inject call in readyToCall, so it is unset until a request
     * method has run.
     */
    lateinit var rsaRepository: ConnectedCarsApi
    /**
     * The callbacks also read this when they call SessionUtils.handleErrorResponse, so it has to
     * be injected before any request is enqueued.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injects and, when online, shows the progress dialog; false (after a toast) when offline.
     */
    private fun readyToCall(): Boolean {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // When offline, nothing is enqueued and no dialog is shown, so no callback runs afterwards
        // to dismiss one.
        if (isOffline) {
            showToast(R.string.no_network_toast_message)
            return false
        }
        showProgress(R.string.loading)
        return true
    }

    /**
     * Decrypted afresh from the stored value on each request. It reads sharedPreferences, so it is
     * only called after readyToCall has returned true.
     */
    private fun refreshToken() = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences))

    private fun loggedInCustomerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))

    /**
     * The result goes to TransactionStatusCallback, which reads an unwrapped body and builds its
     * own Status for the listener.
     */
    fun getTransactionStatus(primaryCustomerId: String, request: TransactionStatusRequest, listener: ApiCallback2<*>) {
        if (readyToCall()) {
            rsaRepository.getPaymentTransactionStatus(refreshToken(), loggedInCustomerId(), primaryCustomerId, request)
                .enqueue(TransactionStatusCallback(this, listener))
        }
    }

    /**
     * Records an EW payment step; the reply is not read.
     */
    fun getServiceInfo(primaryCustomerId: String, request: ServiceInfoRequest) {
        if (readyToCall()) {
            rsaRepository.getServiceInfo(refreshToken(), loggedInCustomerId(), primaryCustomerId, request)
                .enqueue(ServiceInfoCallback(this))
        }
    }

    /**
     * Records an RSA payment step; the reply is not read.
     */
    fun postServiceInfoForRsa(primaryCustomerId: String, request: RsaServiceInfoRequest) {
        if (readyToCall()) {
            rsaRepository.getRsaServiceInfo(refreshToken(), loggedInCustomerId(), primaryCustomerId, request)
                .enqueue(ServiceInfoAltCallback(this))
        }
    }

    /**
     * The RSA providers and tenures the dealer offers for the car.
     */
    fun getServiceProviderFromDealer(primaryCustomerId: String, dealerCode: String, vinNumber: String, listener: ApiCallback2<*>) {
        // The order matters: readyToCall must run first, because refreshToken() and
        // loggedInCustomerId() depend on the injected sharedPreferences.
        if (readyToCall()) {
            rsaRepository.getRsaProviderDetails(refreshToken(), loggedInCustomerId(), primaryCustomerId, dealerCode, vinNumber)
                .enqueue(RsaResponseCallback(this, listener))
        }
    }

    /**
     * The extended warranty policy slabs the dealer offers for the car.
     */
    fun getPolicySlabList(primaryCustomerId: String, dealerCode: String, vinNumber: String, listener: ApiCallback2<*>) {
        if (readyToCall()) {
            rsaRepository.getEwDetails(refreshToken(), loggedInCustomerId(), primaryCustomerId, dealerCode, vinNumber)
                .enqueue(PolicySlabCallback(this, listener))
        }
    }
}
