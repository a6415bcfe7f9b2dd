/*
 * Gives the UI service history, last-service data and vehicle location as LiveData that repository
 * callbacks fill in. Each fetch method injects the shared preferences, builds a fresh repository
 * around the given activity and starts the request. It then returns a LiveData right away, and the
 * callback sets the value later. The three MutableLiveData fields live as long as the view model,
 * so a repeated call sets a value on the same stream and earlier observers see the newer value
 * too. A 402 status in a success callback resets the session and opens login without setting a
 * value; failures and unmatched codes set null, except that 60044 gets its own pojo on the
 * last-service stream.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history

import android.app.Application
import android.content.SharedPreferences
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import app.base.core.common.network.ApiCallback
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingRepository
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.NewSearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers
import java.net.HttpURLConnection
import javax.inject.Inject

class ServiceHistoryViewModel(application: Application):AndroidViewModel(application) {

    /**
     * Set by appComponents.inject(this) at the start of each fetch method; only the 402 branches
     * read it, to reset the session.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences



    /**
     * The same stream is returned by every getServiceHistory call; null means the request failed
     * or came back with a code that is not handled.
     */
    private val serviceHistoryData = MutableLiveData<ServiceHistoryResponsePojo>()

    /**
     * Holds either the real last-service data for a 200 result or, for 60044, a pojo carrying only
     * the status message and code; null for other outcomes.
     */
    private val lastServiceHistoryData = MutableLiveData<NewSearchServiceDealerResponsePojo>()

    /**
     * Returned by every getVehicleLocation call; it is null after a failure or after a status
     * other than 200 or 402.
     */
    private val vehicleLocation = MutableLiveData<VehicleLocation>()


    /**
     * Maps the flag to one of two fixed codes: true gives "HNDAUT" and false gives "HNDREP". The
     * argument must not be null, since the non-null assertion throws for null.
     */
    fun getIsHondaServiceDealer(isHondaServiceDealer : Boolean?) : String{
        var isHondaDealer: String = if (isHondaServiceDealer!!) {
            "HNDAUT"
        } else {
            "HNDREP"
        }
        return isHondaDealer
    }

    /**
     * Puts "bearer " and one space before the token: "abc" gives "bearer abc", and a null token
     * gives "bearer null" through string templating.
     */
    fun getMMIAuthorizationToken(tocken : String?) : String{
        return "bearer $tocken"
    }

    /**
     * Starts the last-service request and returns lastServiceHistoryData right away; observers get
     * the value when the repository's callback runs.
     */
    fun getLastServiceHistory(primaryCustomerId: String,
                          serviceHistoryRequestObject: ServiceHistoryRequestObject,
                          activity: BaseActivity):LiveData<NewSearchServiceDealerResponsePojo> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        val servicehistoryrepo = ServiceHistoryRepository(activity)

            servicehistoryrepo.getLastServiceHistory(primaryCustomerId,
                                                      serviceHistoryRequestObject,
                                                      object : ApiCallback2<NewSearchServiceDealerResponsePojo> {
                                                          override fun onApiSuccess(
                                                              obj: Any?,
                                                              headers: Headers,
                                                              message: Status
                                                          ) {
                                                              // The branch depends on the status code inside the
                                                              // response body, not on the HTTP status, which the
                                                              // repository has already checked.
                                                              when (message.code) {
                                                                  HttpURLConnection.HTTP_OK -> {
                                                                      lastServiceHistoryData.value = obj as NewSearchServiceDealerResponsePojo
                                                                  }

                                                                  HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                                                                      SessionUtils.resetSessionAndGoToLogin(activity,sharedPreferences)
                                                                  }
                                                                  // The repository forwards 60044 only when its data
                                                                  // has an orderNumber, but that data is dropped here,
                                                                  // and observers tell this case apart from a 200
                                                                  // result by the code on the pojo.
                                                                  60044 -> {
                                                                      // Hand the status message and code on in a pojo
                                                                      val statusPojo = NewSearchServiceDealerResponsePojo()
                                                                      statusPojo.message = message.message
                                                                      statusPojo.code = message.code
                                                                      lastServiceHistoryData.value =
                                                                          statusPojo
                                                                  }
                                                                  else -> {
                                                                      // Any other code sets null, so observers still get a
                                                                      // value for this request.
                                                                      lastServiceHistoryData.value = null
                                                                  }
                                                              }
                                                          }

                                                          // A failure shows the status message as a short
                                                          // toast and then sets the stream to null.
                                                          override fun onApiFail(message: Status) {
                                                              Toast.makeText(activity,message.message, Toast.LENGTH_SHORT).show()
                                                              lastServiceHistoryData.value = null
                                                          }

                                                      })

        return lastServiceHistoryData
    }

    /**
     * Follows the same flow as the last-service fetch and passes isFromTransactionHistory on so
     * that the repository decides on its confirmation toast.
     */
    fun getServiceHistory(primaryCustomerId: String,
                          serviceHistoryRequestObject: ServiceHistoryRequestObject,
                          activity: BaseActivity,
                          isFromTransactionHistory: Boolean):LiveData<ServiceHistoryResponsePojo> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        val servicehistoryrepo = ServiceHistoryRepository(activity)

            servicehistoryrepo.getServiceHistory(primaryCustomerId,
                                                  serviceHistoryRequestObject,
                                                  isFromTransactionHistory,
                                                  object : ApiCallback2<ServiceHistoryResponsePojo> {
                                                      override fun onApiSuccess(
                                                          obj: Any?,
                                                          headers: Headers,
                                                          message: Status
                                                      ) {
                                                          when (message.code) {
                                                              HttpURLConnection.HTTP_OK -> {
                                                                  serviceHistoryData.value = obj as ServiceHistoryResponsePojo
                                                              }

                                                              HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                                                                  // Opens login without setting a value, so observers
                                                                  // keep whatever value the stream last held.
                                                                  SessionUtils.resetSessionAndGoToLogin(activity,sharedPreferences)
                                                              }

                                                              else -> {
                                                                  serviceHistoryData.value = null
                                                              }
                                                          }

                                                      }

                                                      override fun onApiFail(message: Status) {
                                                          // Sets null without a toast here; for a body status
                                                          // other than 200, the repository has already shown
                                                          // the server message.
                                                          serviceHistoryData.value = null
                                                      }

                                                  })

        return serviceHistoryData
    }

    /**
     * Asks AlertSettingRepository for the location of the given customer and VIN and returns
     * vehicleLocation at once; the value is set when the callback runs.
     */
    fun getVehicleLocation(primaryCustomerId: String,
                           vinNumber: String, activity: BaseActivity):LiveData<VehicleLocation> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        // The repository is rebuilt per call and kept only for this call.
        val alertSetting = AlertSettingRepository(activity)

        // This call takes ApiCallback with a typed VehicleLocation argument, not the ApiCallback2
        // that the service-history calls use.
        alertSetting!!.getVehicleLocation(primaryCustomerId,
                                         vinNumber,
                                         object : ApiCallback<VehicleLocation> {
                                             override fun onApiSuccess(obj: VehicleLocation?, headers: Headers, message: Status) {
                                                 // A 200 status sets the location, 402 sends the user
                                                 // to login and leaves the old value, and any other
                                                 // code sets null.
                                                 when(message.code){
                                                     HttpURLConnection.HTTP_OK -> {
                                                         vehicleLocation.value = obj as VehicleLocation
                                                     }

                                                     HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                                                         SessionUtils.resetSessionAndGoToLogin(activity,sharedPreferences)
                                                     }

                                                     else -> {
                                                         vehicleLocation.value = null
                                                     }
                                                 }
                                             }

                                             // Failure is logged and vehicleLocation is set to null,
                                             // so observers get a signal.
                                             override fun onApiFail(message: Status) {
                                                 timber.log.Timber.i(message.message)
                                                 vehicleLocation.value = null
                                             }

                                         })
        return vehicleLocation
    }
}
