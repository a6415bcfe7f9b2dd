package app.booking.servicecentre

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import javax.inject.Inject
import okhttp3.Headers

/**
 * ViewModel for searching dealers.
 *
 * @param application Reference to the application context.
 */
class DealerSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One LiveData is shared by every call to searchDealers, so each new search overwrites what
     * earlier observers see; null marks a failed or rejected search.
     */
    private val dealerLiveData = MutableLiveData<SearchServiceDealerResponsePojo?>()
    /**
     * Kept so the context created for the latest search stays referenced after searchDealers
     * returns.
     */
    private var repository: SearchServiceCenterContext? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Method to fetch dealers details based on the primary customer id, dealer name and screen type.
     *
     * @param primaryCustomerId Id of the primary customer.
     * @param dealerName Name of the dealer.
     * @param activity Reference to the BaseActivity.
     * @param screenType Screen the search is started from; "booking" uses the booking search.
     * @return LiveData that receives the search result, or null when the search failed.
     */
    fun searchDealers(primaryCustomerId: String,dealerName: String, activity: BaseActivity, screenType: String
    ): LiveData<SearchServiceDealerResponsePojo?> {
        (activity.applicationContext  as HCILApplicatioin).appComponents.inject(this)
        // A fresh context per search, bound to the calling activity, so API calls and progress
        // handling use that activity.
        val searchServiceCenterContext = SearchServiceCenterContext(activity)
        repository = searchServiceCenterContext
        val callback = object : ApiCallback2<SearchServiceDealerResponsePojo> {
            override fun onApiFail(message: Status) {
                // Observers get null on failure and must treat it as "no result", not as loading.
                dealerLiveData.value = null
                activity.dismissProgress()
            }

            override fun onApiSuccess(
                response: Any?,
                headers: Headers,
                status: Status
            ) {
                // Progress is dismissed before branching so every status code, including the 402
                // logout path, clears it.
                activity.dismissProgress()
                when(status.code){
                    200 ->{
                        // Only a 200 casts the body; a different payload type here would throw
                        // ClassCastException on the main thread.
                        dealerLiveData.value = response as SearchServiceDealerResponsePojo
                    }
                    402 ->{
                        // A 402 ends the session and sends the user to login, leaving the LiveData
                        // value unchanged.
                        SessionUtils.resetSessionAndGoToLogin(activity,sharedPreferences)
                    }
                    else ->{
                        dealerLiveData.value = null

                    }
                }

            }
        }
        // Inject the repository and decide which API service to call based on screen type
        (activity.applicationContext  as HCILApplicatioin).appComponents.inject(searchServiceCenterContext)
        // Any screenType other than exactly "booking" falls through to the merchant search and its
        // guarded callback.
        if(screenType == "booking"){
            searchServiceCenterContext.helper.searchDealers(
                SecureStorage.decrypt(searchServiceCenterContext.activity,searchServiceCenterContext.sharedPrefs.getString("Refreshtoken","")), SecureStorage.decrypt(searchServiceCenterContext.activity,SessionUtils.getCustomerId(searchServiceCenterContext.sharedPrefs)),primaryCustomerId,dealerName,"3S")
                .enqueue(DealerSearchCallback(searchServiceCenterContext,callback))
        }else{
            searchServiceCenterContext.helper.searchDealersWithMerchant(
                SecureStorage.decrypt(searchServiceCenterContext.activity,searchServiceCenterContext.sharedPrefs.getString("Refreshtoken","")),SecureStorage.decrypt(searchServiceCenterContext.activity,SessionUtils.getCustomerId(searchServiceCenterContext.sharedPrefs)),primaryCustomerId,dealerName,"3S")
                .enqueue(
                    DealerSearchGuardedCallback(searchServiceCenterContext,callback))
        }
        // The LiveData is returned before the request finishes; its value arrives later through
        // the callback.
        return dealerLiveData
    }
}
