/*
 * Each request method follows the same steps. It injects this view model through the application's
 * component, builds a new RsaPresenter for the given activity, stores it in helper, starts one
 * request, and then returns a LiveData field at once, before any result arrives.
 * getTransactionStatus fills its field in an inline callback. Two other methods pass callback
 * objects that receive this view model. The two service-info methods pass no callback and never
 * write serviceInfo themselves. The activity's applicationContext must be an HCILApplicatioin, or
 * the cast throws ClassCastException.
 */
package app.mycar.callbacks

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.eldaren.RsaPresenter
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers
import timber.log.Timber
import javax.inject.Inject

class RsaViewModel(application: Application) : AndroidViewModel(application) {
    val rsaResponse = MutableLiveData<RsaResponsePojo>()

    /**
     * Injected again on every request method, and read here only when a 402 status resets the
     * session.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced by a new presenter on each call, so it always holds the presenter of the most
     * recent request.
     */
    lateinit var helper: RsaPresenter
    val policySlabResponse = MutableLiveData<PolicySlabResponsePojo>()

    val transactionStatus = MutableLiveData<TransactionStatusResponsePojo>()
    val serviceInfo = MutableLiveData<ServiceInfoResponse>()
    val transactionHistory = MutableLiveData<TransactionHistoryResponse>()

    /**
     * Returns transactionStatus at once. The value is set later, and only when the presenter
     * reports status 200.
     */
    fun getTransactionStatus(primaryCustomerId:String, activity: BaseActivity, transactionStatusRequest: TransactionStatusRequest): LiveData<TransactionStatusResponsePojo> {
        Timber.d("rsa" + "getTransactionStatus")
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this@RsaViewModel)
        val helper =
            RsaPresenter(activity)
        this.helper = helper
        helper.getTransactionStatus(primaryCustomerId,transactionStatusRequest,object : ApiCallback2<TransactionStatusResponsePojo>{
            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                // Status 200 stores the response. Status 402 clears the session and sends the user
                // to login. Any other code, for example 500, leaves transactionStatus unchanged,
                // so observers see no new value.
                when(status.code){
                    // Assigning value calls setValue, which LiveData allows only on the main
                    // thread, so this relies on the callback being delivered there. A null or
                    // differently typed response makes this cast throw.
                    200 -> transactionStatus.value = response as TransactionStatusResponsePojo
                    else -> {
                        when(status.code){
                            402 ->{
                                SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                            }
                        }
                    }
                }
            }

            override fun onApiFail(message: Status) {
                // Failures are not handled here.
            }

        })
        // Every call returns the same LiveData instance, so an observer attached by an earlier
        // call also receives this result.
        return transactionStatus
    }

    /**
     * The RSA providers of the dealer; RsaResponseCallback posts them to rsaResponse.
     */
    fun getServiceProviderFromDealer(primaryCustomerId: String, activity: BaseActivity, dealerCode: String, vinNumber: String): LiveData<RsaResponsePojo> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this@RsaViewModel)
        // Overwrites any presenter left from an earlier call. The callback gets this view model so
        // that it can fill rsaResponse.
        helper = RsaPresenter(activity)
        helper.getServiceProviderFromDealer(primaryCustomerId, dealerCode, vinNumber, RsaResponseCallback(this, activity))
        return rsaResponse
    }

    /**
     * The EW policy slabs of the dealer; PolicySlabCallback posts them to policySlabResponse.
     */
    fun getPolicySlabList(primaryCustomerId: String, activity: BaseActivity, dealerCode: String, vinNumber: String): LiveData<PolicySlabResponsePojo> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this@RsaViewModel)
        helper = RsaPresenter(activity)
        // PolicySlabCallback gets this view model and the activity, in the same way as the
        // dealer-provider request.
        helper.getPolicySlabList(primaryCustomerId, dealerCode, vinNumber, PolicySlabCallback(this, activity))
        return policySlabResponse
    }

    fun getServiceInfo(primaryCustomerId:String, activity: BaseActivity,serviceInfoRequest: ServiceInfoRequest): LiveData<ServiceInfoResponse> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this@RsaViewModel)
        val helper =
            RsaPresenter(activity)
        this.helper = helper
        // No callback is passed here, so this method never sets serviceInfo itself.
        helper.getServiceInfo(
            primaryCustomerId,serviceInfoRequest
        )
        return serviceInfo
    }

    /**
     * Returns the same serviceInfo field as getServiceInfo, so an observer of either method sees
     * values for both requests.
     */
    fun postServiceInfoForRsa(primaryCustomerId:String, activity: BaseActivity,serviceInfoRequest: RsaServiceInfoRequest): LiveData<ServiceInfoResponse> {
        Timber.d("rsa" + "postServiceInfoForRsa")
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this@RsaViewModel)
        val helper =
            RsaPresenter(activity)
        this.helper = helper
        helper.postServiceInfoForRsa(
            primaryCustomerId,serviceInfoRequest
        )
        return serviceInfo
    }

}
