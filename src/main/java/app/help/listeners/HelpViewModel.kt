/*
 * Backs the help screen: each request method injects this view model through the application's
 * appComponents, builds a new TrackingStatusPresenter from the calling activity, hands it a
 * callback and returns a LiveData that the callback fills later. Call-center and
 * stolen-vehicle-tracking replies are handled by anonymous callbacks. Tracking status goes through
 * TrackingStatusCallback, which sends successes to trackingStatusListener instead of the LiveData.
 * Every method here assigns helpDialogRespository before reading it.
 */
package app.help.listeners

import androidx.lifecycle.LiveData
import app.api.callback.ApiCallback2 as ApiCallback
import app.data.local.EmergencyContact2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.StolenVehicleTrackingRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.StolenVehicleTrackingResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import timber.log.Timber
import okhttp3.Headers

class HelpViewModel : ViewModel() {

    /**
     * Set by the screen; if it is null when a successful status reply arrives, that reply is
     * dropped.
     */
    var trackingStatusListener: TrackingStatusListener? = null
    /**
     * Read by TrackingDataCallback on a successful tracking-data reply; while null, that reply
     * goes nowhere.
     */
    var trackingDataListener: TrackingDataListener? = null
    /**
     * lateinit, so reading it before any method below assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpDialogRespository: TrackingStatusPresenter
    /**
     * One instance for the view model's lifetime, so every fetchCallCenter call returns the same
     * LiveData and existing observers also get later replies.
     */
    val callCenterLiveData =
        MutableLiveData<CallCenterResponseData>()

    val trackingStatusLiveData = MutableLiveData<SvtTrackingStatusResponse>()
    val trackingDataLiveData = MutableLiveData<SvtTrackingStatusResponse>()
    /**
     * A var because fetchStolenVehicleTracking swaps in a new instance per call; the callback
     * posts to whatever instance the field holds when the reply arrives, and observers of an
     * earlier instance get nothing more.
     */
    var stolenVehicleTrackingLiveData: MutableLiveData<StolenVehicleTrackingResponse> =
        MutableLiveData()

    init {
        // Allocated and discarded; never stored or read.
        MutableLiveData<Any>()
    }

    fun fetchCallCenter(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String,
        contactType: String
    ): LiveData<CallCenterResponseData> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        helpDialogRespository = TrackingStatusPresenter(activity)

        val callbackCharger = object : ApiCallback<CallCenterResponseData> {
            override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {

                // Only code 200 posts, and status.status is not checked here; any other code posts
                // nothing, so observers keep the previous value.
                if (status.code == 200)
                {
                    // postValue works from any thread; the cast throws if data is null or of
                    // another type.
                    callCenterLiveData.postValue(data as CallCenterResponseData)
                }


            }

            override fun onApiFail(message: Status) {
            }
        }


        // Returns at once; the value arrives later through the callback.
        helpDialogRespository.getCallCenterNumber(primaryCustomerId, vinNumber, contactType, callbackCharger)
        return callCenterLiveData

    }

    fun getEmergencyContacts(activity: BaseActivity): LiveData<List<EmergencyContact2>> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        helpDialogRespository = TrackingStatusPresenter(activity)

        // The !! throws NullPointerException if the presenter returns null.
        return helpDialogRespository.getEmergencyContacts()!!

    }

    fun fetchStolenVehicleTracking(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String,
        productOwnId: String,
        requestObject: StolenVehicleTrackingRequestObject
    ): LiveData<StolenVehicleTrackingResponse> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        helpDialogRespository = TrackingStatusPresenter(activity)

        stolenVehicleTrackingLiveData = MutableLiveData<StolenVehicleTrackingResponse>()

        Timber.d("svt event status command in viewmodel==" + requestObject.command)

        val callbackCharger = object : ApiCallback<StolenVehicleTrackingResponse> {
            override fun onApiSuccess(
                data: Any?, headers: Headers, status: Status) {
                // Both checks must pass to post the response; for example, status true with code
                // 500 posts null, so observers must treat null as failure.
                if (status.status) {
                    if (status.code == 200) {
                        stolenVehicleTrackingLiveData.postValue(data as StolenVehicleTrackingResponse)
                    } else {
                        stolenVehicleTrackingLiveData.postValue(null)
                    }
                } else {
                    stolenVehicleTrackingLiveData.postValue(null)
                }
            }

            override fun onApiFail(message: Status) {
            }
        }
        helpDialogRespository.startStolenVehicleTracking(primaryCustomerId, vinNumber, productOwnId, requestObject, callbackCharger)
        return stolenVehicleTrackingLiveData
    }

    /**
     * Asks for the car's stolen-vehicle-tracking status; a success reaches trackingStatusListener,
     * a failure posts null to the returned LiveData.
     */
    fun fetchTrackingStatus(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String
    ): LiveData<SvtTrackingStatusResponse> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        helpDialogRespository = TrackingStatusPresenter(activity)
        // The returned LiveData only receives null from this request, so a caller that needs the
        // status must set trackingStatusListener before calling.
        helpDialogRespository.getSvtTrackingStatus(primaryCustomerId, vinNumber, TrackingStatusCallback(this))
        return trackingStatusLiveData
    }

    interface TrackingStatusListener {

        fun onTrackingStatusReceived(response: SvtTrackingStatusResponse)

    }

    interface TrackingDataListener {
        /**
         * Nullable, though TrackingDataCallback only passes a non-null response.
         */
        fun setTrackingDataVehcile(response: SvtTrackingStatusResponse?)
    }

}
