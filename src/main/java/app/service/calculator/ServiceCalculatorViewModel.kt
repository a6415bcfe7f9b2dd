/*
 * Loads the data for the service calculator screen: cities, service types and value-added
 * services. Each load builds a ServicePresenter for the given activity and injects it. It then
 * either shows a no-network toast or shows progress and enqueues a repository call carrying the
 * decrypted refresh token and customer id. The matching MutableLiveData is returned at once and
 * filled later by a callback. That callback posts the body on 200, resets the session on 402 and
 * shows an error toast when the status is false. It also holds results that other callbacks fill,
 * such as calculatedCostMineralResponse from CalculatedCostMineralBinder.
 */
package app.service.calculator

import android.app.Application
import android.content.SharedPreferences
import android.widget.Toast
import androidx.lifecycle.LiveData
import app.api.callback.ApiCallback2
import app.util.SecureStorage
import app.util.SessionUtils
import androidx.lifecycle.MutableLiveData
import app.util2.AppUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostMineralPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesListVasResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCostCalculateResponseV2
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import javax.inject.Inject
import okhttp3.Headers

class ServiceCalculatorViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {
    /**
     * Marked for injection but replaced by a fresh ServicePresenter at the start of every load, so
     * the presenter of the latest call is the one in use.
     */
    @Inject
    lateinit var requestHelper: ServicePresenter

    /**
     * Read only in the 402 branches and by CalculatedCostMineralBinder; among the load methods,
     * only loadCities injects the view model.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    /**
     * Each load returns the same instance every time, so a screen observing it receives the result
     * of every later call as well.
     */
    val cityResponse = MutableLiveData<ServiceCityResponsePojo>()
    val serviceTypeResponse = MutableLiveData<ServiceTypeResponsePojo>()
    val calculatedCostResponse = MutableLiveData<CalculatedCostPojo>()
    val calculatedCostMineralResponse = MutableLiveData<CalculatedCostMineralPojo>()
    val vasResponse = MutableLiveData<OtherServicesListVasResponse>()
    val costCalculateResponse = MutableLiveData<ServiceCostCalculateResponseV2>()

    /**
     * Returns cityResponse immediately; it gets a value only after the request succeeds with code
     * 200, and an offline call leaves it unchanged.
     */
    fun loadCities(
        primaryCustomerId: String,
        activity: BaseActivity
    ): LiveData<ServiceCityResponsePojo> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // A new ServicePresenter is built for every call and bound to the given activity, so the
        // progress and toasts appear on the current screen.
        requestHelper = ServicePresenter(activity)

        // Failures are ignored here; only a success with a status reaches the branches below.
        val callback = object : ApiCallback2<ServiceCityResponsePojo> {

            override fun onApiFail(message: Status) {
            }

            override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
                if (status.status == true) {
                    when (status.code) {
                        200 -> {
                            val body = data as ServiceCityResponsePojo
                            // postValue is safe to call from the network callback thread and hands
                            // the value to observers on the main thread.
                            cityResponse.postValue(body)
                        }
                        402 -> {
                            // A 402 code clears the stored session and sends the user from this
                            // activity to login instead of posting anything.
                            SessionUtils.resetSessionAndGoToLogin(
                                activity,
                                sharedPreferences
                            )
                        }
                    }
                } else {
                    AppUtils.showToast(activity, R.string.erro_message, activity, Toast.LENGTH_SHORT)
                }


            }
        }
        (requestHelper.activity.applicationContext as HCILApplicatioin).appComponents.inject(requestHelper)
        if (requestHelper.isOffline()) {
            // When offline no request is made and no progress is shown.
            requestHelper.showToast(this.requestHelper.getString(R.string.no_network_toast_message))
        } else {
            requestHelper.showProgress(R.string.loading)
            // Arguments are the decrypted refresh token, the decrypted customer id, then
            // primaryCustomerId; the presenter is passed with the callback to ServiceCityCallback.
            requestHelper.repository.getServiceCities(
                SecureStorage.decrypt(
                    requestHelper.activity,
                    requestHelper.sharedPreferences.getString("Refreshtoken", "")
                ),
                SecureStorage.decrypt(
                    requestHelper.activity,
                    SessionUtils.getCustomerId(
                        requestHelper.sharedPreferences
                    )
                ), primaryCustomerId
            )
                .enqueue(ServiceCityCallback(requestHelper, callback))
        }
        return cityResponse
    }

    /**
     * Follows the same sequence as loadCities but does not inject the view model, so its 402
     * branch needs sharedPreferences injected by an earlier loadCities call.
     */
    fun loadServiceTypes(
        activity: BaseActivity,
        cityCategory: String,
        carModel: String,
        primaryCustomerId: String
    ): LiveData<ServiceTypeResponsePojo> {
        requestHelper = ServicePresenter(activity)

        val callback = object : ApiCallback2<ServiceTypeResponsePojo> {

            override fun onApiFail(message: Status) {
            }

            override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
                if (status.status == true) {
                    when (status.code) {
                        200 -> {
                            val body = data as ServiceTypeResponsePojo
                            serviceTypeResponse.postValue(body)

                        }

                        402 -> {

                            // Uses the view model's sharedPreferences, not the presenter's.
                            SessionUtils.resetSessionAndGoToLogin(
                                activity,
                                sharedPreferences
                            )
                        }
                    }
                } else {
                    AppUtils.showToast(activity, R.string.erro_message, activity, Toast.LENGTH_SHORT)
                }


            }
        }
        (requestHelper.activity.applicationContext as HCILApplicatioin).appComponents.inject(requestHelper)
        if (requestHelper.isOffline()) {
            requestHelper.showToast(this.requestHelper.getString(R.string.no_network_toast_message))
        } else {
            requestHelper.showProgress(R.string.loading)
            // Same token and customer id order as for cities, followed by primaryCustomerId,
            // cityCategory and carModel.
            requestHelper.repository.getServiceTypes(
                SecureStorage.decrypt(
                    requestHelper.activity,
                    requestHelper.sharedPreferences.getString("Refreshtoken", "")
                ),
                SecureStorage.decrypt(
                    requestHelper.activity,
                    SessionUtils.getCustomerId(requestHelper.sharedPreferences)
                ),
                primaryCustomerId,
                cityCategory,
                carModel
            )
                .enqueue(ServiceTypeCallback(requestHelper, callback))

        }
        return serviceTypeResponse
    }

    /**
     * Same sequence again, for value-added services keyed by vehicle number and city category; it
     * also skips injecting the view model.
     */
    fun loadVasServices(
        activity: BaseActivity,
        cityCategory: String,
        vinNumber: String,
        primaryCustomerId: String
    ): LiveData<OtherServicesListVasResponse> {
        requestHelper = ServicePresenter(activity)

        val callback = object : ApiCallback2<OtherServicesListVasResponse> {
            override fun onApiFail(message: Status) {
                // Unlike the other loads, a failure here is logged with the status message.
                timber.log.Timber.i("VAS API Failure : %s", message.message)
            }

            override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
                if (status.status == true) {
                    when (status.code) {
                        200 -> {
                            val body = data as OtherServicesListVasResponse
                            vasResponse.postValue(body)
                        }

                        402 -> {

                            SessionUtils.resetSessionAndGoToLogin(
                                activity,
                                sharedPreferences
                            )
                        }
                    }
                } else {
                    AppUtils.showToast(activity, R.string.erro_message, activity, Toast.LENGTH_SHORT)
                }


            }
        }
        (requestHelper.activity.applicationContext as HCILApplicatioin).appComponents.inject(requestHelper)
        if (requestHelper.isOffline()) {
            requestHelper.showToast(this.requestHelper.getString(R.string.no_network_toast_message))
        } else {
            requestHelper.showProgress(R.string.loading)
            // Here primaryCustomerId comes second, between the decrypted refresh token and the
            // decrypted customer id, and vinNumber precedes cityCategory.
            requestHelper.repository.getValueAddedServices(
                SecureStorage.decrypt(
                    requestHelper.activity,
                    requestHelper.sharedPreferences.getString("Refreshtoken", "")
                ),
                primaryCustomerId,
                SecureStorage.decrypt(
                    requestHelper.activity,
                    SessionUtils.getCustomerId(requestHelper.sharedPreferences)
                ),
                vinNumber,
                cityCategory
            )
                .enqueue(OtherServicesCallback(requestHelper, callback))

        }
        // Returned before the request completes; observers see the list once the 200 branch posts
        // it.
        return vasResponse
    }
}
