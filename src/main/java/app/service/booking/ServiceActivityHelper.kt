/*
 * Sends four service-booking requests: submit a service mode, edit it, fetch the remark choices,
 * and fetch the car's current booking. Each method follows the same order. It injects
 * dependencies, stops with a toast when offline, shows progress, decrypts the stored token and
 * customer id, then enqueues the call with a callback. That callback reaches back into this object
 * for the activity, the preferences, toasts and progress, and passes usable results to the given
 * listener.
 */
package app.service.booking

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequestEdit
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceGetRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import javax.inject.Inject

/**
 * One instance serves one activity, and ServiceViewModel creates a fresh one for each request.
 */
class ServiceActivityHelper(activity: BaseActivity) : ActivityPresenter(activity){

    /**
     * Both lateinit fields stay empty until a request method's inject call fills them, so reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    fun serviceMode(primaryCustomerId: String, vinNumber: String?, serviceModeRequest: ServiceModeRequest, apiInterfaceListener: ApiCallback2<ServiceModeResponse>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // When offline, no progress is shown and nothing is enqueued, so the listener never hears
        // about this request.
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
        } else {
            showProgress(R.string.loading)
            // The token and customer id are read from preferences and decrypted again on every
            // call. The reply goes to ServiceModeCallback.
            apiService.submitServiceMode(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId, vinNumber, serviceModeRequest
            ).enqueue(ServiceModeCallback(this, apiInterfaceListener))
        }
    }

    /**
     * Changes an existing booking (ServiceModeRequestEdit carries its BookingId).
     */
    fun editServiceMode(primaryCustomerId: String, vinNumber: String?, serviceModeRequestEdit: ServiceModeRequestEdit, apiInterfaceListener: ApiCallback2<ServiceModeResponse>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
        } else {
            // ServiceModeCallback2 dismisses this, either in onFailure or after every branch of
            // onResponse.
            showProgress(R.string.loading)
            // Unlike serviceMode, this call is answered by ServiceModeCallback2.
            apiService.editServiceMode(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId, vinNumber, serviceModeRequestEdit
            ).enqueue(ServiceModeCallback2(this, apiInterfaceListener))
        }
    }

    /**
     * The remarks the customer can choose from.
     */
    fun remarks(primaryCustomerId: String, apiInterfaceListener: ApiCallback2<GetRemarksData>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
        } else {
            showProgress(R.string.loading)
            // Remarks are requested per customer only, with no VIN or request body.
            apiService.getServiceRemarks(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId
            ).enqueue(RemarksCallback(this, apiInterfaceListener))
        }
    }

    /**
     * The car's current booking, to prefill the booking steps.
     */
    fun serviceBook(primaryCustomerId: String, vinNumber: String?, serviceGetRequest: ServiceGetRequest, apiInterfaceListener: ApiCallback2<ServiceBookGetResponsePojo>) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        if (isOffline()) {
            showToast("Internet Connection Unavailable")
        } else {
            showProgress(R.string.loading)
            // ServiceBookCallback handles the reply and forwards only a status true with code 200
            // to the listener.
            apiService.getServiceBookDetails(
                SecureStorage.decrypt(activity, sharedPreferences.getString("Refreshtoken", "")),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                primaryCustomerId, vinNumber, serviceGetRequest
            ).enqueue(ServiceBookCallback(this, apiInterfaceListener))
        }
    }
}
