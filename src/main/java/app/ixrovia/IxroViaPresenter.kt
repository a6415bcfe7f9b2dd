/*
 * Sends the IxroVia network requests for a customer and vehicle through the injected
 * ConnectedCarsApi. Each public method first calls readyToCall, which runs injection, then either
 * toasts and stops when offline or shows a progress dialog. It then reads the stored refresh token
 * and customer id through SecureStorage.decrypt and enqueues a Retrofit call with a handler that
 * receives this presenter and the caller's listener. The requests are asynchronous, so each method
 * returns before any result arrives.
 */
package app.ixrovia

import android.content.SharedPreferences
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdateIxroViaResponsePojo

/**
 * @constructor Injects the activity instance
 */
class IxroViaPresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    /**
     * Read only after the inject call in readyToCall; a lateinit read before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var repository: ConnectedCarsApi

    /**
     * Injects and, when online, shows the progress dialog; false (after a toast) when offline.
     */
    private fun readyToCall(): Boolean {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // When offline, no request goes out and no progress dialog is shown, so the listener is
        // never called.
        if (isOffline) {
            showToast(R.string.no_network_toast_message)
            return false
        }
        // The response handler must dismiss this dialog; UpdateIxroViaResponseHandler does so on
        // every path.
        showProgress(R.string.loading)
        return true
    }

    private fun refreshToken() = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences))

    private fun loggedInCustomerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))

    fun getFuelLogs(primaryCustomerId: String, vinNumber: String, apiInterfaceListener: ApiCallback2<*>) {
        if (readyToCall()) {
            // The token and id helpers run only inside the if, after injection has supplied
            // sharedPreferences.
            repository.getFuelLogs(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber)
                .enqueue(IxroViaResponseCallback(this, apiInterfaceListener))
        }
    }

    fun createIxroVia(primaryCustomerId: String, vinNumber: String, addIxroViaRequest: AddIxroViaRequest, apiInterfaceListener: ApiCallback2<*>) {
        if (readyToCall()) {
            repository.createIxroVia(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber, addIxroViaRequest)
                .enqueue(GenericResponseCallbackAlt(this, apiInterfaceListener))
        }
    }

    fun updateIxroVia(
        primaryCustomerId: String,
        vinNumber: String,
        id: String,
        addIxroViaRequest: AddIxroViaRequest,
        apiInterfaceListener: ApiCallback2<UpdateIxroViaResponsePojo>
    ) {
        if (readyToCall()) {
            repository.updateIxroVia(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber, id, addIxroViaRequest)
                .enqueue(UpdateIxroViaResponseHandler(this, apiInterfaceListener))
        }
    }

    fun deleteIxroVia(
        primaryCustomerId: String,
        vinNumber: String,
        id: String,
        addIxroViaRequest: AddIxroViaRequest,
        apiInterfaceListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            repository.deleteIxroVia(refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber, id, addIxroViaRequest)
                .enqueue(GenericResponseCallback(this, apiInterfaceListener))
        }
    }

    fun getIxroViaGraph(primaryCustomerId: String, vinNumber: String, apiInterfaceListener: ApiCallback2<*>) {
        if (readyToCall()) {
            repository.getIxroViaGraph(refreshToken(), primaryCustomerId, loggedInCustomerId(), vinNumber)
                .enqueue(IxroViaGraphCallback(this, apiInterfaceListener))
        }
    }
}
