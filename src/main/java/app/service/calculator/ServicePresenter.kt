/*
 * Starts the three service-cost requests and hands each Retrofit call to a callback built from
 * this presenter and the caller's listener. Each public method first runs readyToCall, which fills
 * repository and sharedPreferences by injection and then checks connectivity. Only when online are
 * the decrypted refresh token and customer id read and the call enqueued. Offline requests end
 * with a toast and send nothing, so the listener is never handed on.
 */
package app.service.calculator

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculateCostV2RequestBody

class ServicePresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    /**
     * Both lateinit fields are assigned by the injection in readyToCall; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ConnectedCarsApi

    lateinit var sharedPreferences: SharedPreferences



    /**
     * Injects and, when online, shows the progress dialog; false (after a toast) when offline.
     */
    private fun readyToCall(): Boolean {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // Injection runs before the offline check, so the fields are set even when the request is
        // refused.
        if (isOffline()) {
            showToast(R.string.no_network_toast_message)
            return false
        }
        showProgress(R.string.loading)
        return true
    }

    /**
     * Both helpers read sharedPreferences, so they are usable only after readyToCall has run. Each
     * stored value is passed through SecureStorage.decrypt with the activity.
     */
    private fun refreshToken() = SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", ""))

    private fun loggedInCustomerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))

    /**
     * The cost of a periodic service with synthetic oil (or synthetic 2.0).
     */
    fun callCalculateCostApi(
        primaryCustomerId: String, cityCategory: String, vinNumber: String, oilType: String,
        typeOfPm: String, fuelType: String, listener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            // The callback receives this presenter as well as the listener.
            repository.calculateServiceCost(
                refreshToken(), loggedInCustomerId(), primaryCustomerId, cityCategory, vinNumber, oilType, typeOfPm, fuelType
            ).enqueue(CalculatedCostCallback(this, listener))
        }
    }

    /**
     * The cost of a periodic service with mineral oil.
     */
    fun callCalculateCostMineralApi(
        primaryCustomerId: String, cityCategory: String, vinNumber: String, oilType: String,
        typeOfPm: String, fuelType: String, listener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            repository.calculateMineralServiceCost(
                refreshToken(), loggedInCustomerId(), primaryCustomerId, cityCategory, vinNumber, oilType, typeOfPm, fuelType
            ).enqueue(MineralCostCallback(this, listener))
        }
    }

    /**
     * The cost of a periodic service with the chosen value-added services.
     */
    fun callCalculateCostV2Api(
        primaryCustomerId: String, vinNumber: String, cityCategory: String, oilType: String,
        typeOfPm: String, requestBody: CalculateCostV2RequestBody, listener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            // This endpoint takes primaryCustomerId before the logged-in customer id, the reverse
            // of the other two calls. It also sends the selected services in requestBody instead
            // of a fuel type.
            repository.calculateServiceCostV2(
                refreshToken(), primaryCustomerId, loggedInCustomerId(), vinNumber, cityCategory, oilType, typeOfPm, requestBody
            ).enqueue(ServiceCostCallback(this, listener))
        }
    }
}
