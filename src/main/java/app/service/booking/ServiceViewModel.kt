/*
 * Holds the service-booking results as LiveData and starts the requests that fill them. Each
 * public method injects the preferences and builds a fresh ServiceActivityHelper for the caller's
 * activity. It passes that helper a listener that writes into one of three LiveData fields.
 * Submitting and editing both write serviceModeResult, so that field alone does not show which
 * request answered.
 */
package app.service.booking

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.SessionUtils
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequestEdit
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceGetRequest
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers
import javax.inject.Inject

class ServiceViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Filled by the inject call at the start of each public method. The listeners read it when
     * handling code 402.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * These fields keep their last value across requests, so an observer added later receives the
     * previous answer at once.
     */
    val serviceModeResult = MutableLiveData<ServiceModeResponse>()

     val remarksResult = MutableLiveData<GetRemarksData>()
    val serviceBookResult = MutableLiveData<ServiceBookGetResponsePojo>()

    fun loadServiceMode(primaryCustomerId:String, activity: BaseActivity,vinNumber:String,serviceModeRequest: ServiceModeRequest) : LiveData<ServiceModeResponse> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val helper= ServiceActivityHelper(activity)

        // Behaves like ServiceModeListener, but captures this method's activity and the
        // ViewModel's preferences directly.
        var serviceModeListener = object : ApiCallback2<ServiceModeResponse> {
            override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
                when (status.code) {
                    200 -> {
                        serviceModeResult.value = data as ServiceModeResponse
                    }
                    402 -> {
                        SessionUtils.resetSessionAndGoToLogin(activity,sharedPreferences)
                    }
                    else -> {
                    }
                }
            }



            override fun onApiFail(message: Status) {
            }
        }
        helper.serviceMode(primaryCustomerId,vinNumber,serviceModeRequest, serviceModeListener)
        // Returned at once, before any reply arrives. Every call returns this same instance, which
        // receives the value later.
        return serviceModeResult
    }

    /**
     * Changes an existing booking; the answer arrives in serviceModeResult, as for a new one.
     */
    fun editServiceMode(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, serviceModeRequestEdit: ServiceModeRequestEdit): LiveData<ServiceModeResponse> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val helper = ServiceActivityHelper(activity)
        // The edited result overwrites serviceModeResult, the same field loadServiceMode fills.
        helper.editServiceMode(primaryCustomerId, vinNumber, serviceModeRequestEdit, ServiceModeListener(this, activity))
        return serviceModeResult
    }

    /**
     * The remark choices arrive in remarksResult.
     */
    fun getRemarksList(primaryCustomerId: String, activity: BaseActivity) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val helper = ServiceActivityHelper(activity)
        // Returns nothing, so callers observe remarksResult. It stays unchanged when the device is
        // offline or a status check fails.
        helper.remarks(primaryCustomerId, RemarksListener(this, activity))
    }

    /**
     * The car's current booking arrives in serviceBookResult.
     */
    fun loadFetchDetails(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, serviceGetRequest: ServiceGetRequest) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val helper = ServiceActivityHelper(activity)
        // Callers observe serviceBookResult. On code 402, ServiceBookListener sends the user to
        // login instead of setting it.
        helper.serviceBook(primaryCustomerId, vinNumber, serviceGetRequest, ServiceBookListener(this, activity))
    }


}
