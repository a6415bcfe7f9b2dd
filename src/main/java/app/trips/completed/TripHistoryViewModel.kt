package app.trips.completed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

/**
 * Runs completed-trip requests for a screen and exposes their results through two LiveData fields.
 * Each request builds a fresh TripsController for the given activity and stops with a toast when
 * offline. Otherwise it shows progress and enqueues a call whose credentials are decrypted from
 * stored preferences. Paged history replies go through TripHistory80006Callback into
 * CompletedTripsCallback, which posts them to tripHistory. Delete replies go through
 * TripHistoryCallback into TripStatusCallback, which posts the deleted row's position to
 * statusLiveData.
 */
class TripHistoryViewModel(application: Application) : AndroidViewModel(application) {
  /**
   * General controller.
   */
  lateinit var controller: TripsController
  /**
   * Receives both 200 and 80006 pages, so observers must check the status code inside the body.
   */
  val tripHistory: MutableLiveData<BaseResponse<TripHistoryResponsePojo>?>
      = MutableLiveData()
  val statusLiveData: MutableLiveData<Int> = MutableLiveData()

  /**
   * Requests one page (10 trips) of the vehicle's completed-trip history; 200 and 80006 replies are
   * posted to tripHistory.
   */
  fun initTripsHistory(primaryCustomerId: String, activity: BaseActivity, deviceType: String, vinNumber: String, pageNo: String) {
    // The controller is replaced on each call, and the lateinit field throws if it is read before
    // the first request assigns it.
    controller = newController(activity)
    if (controller.isOffline()) {
      controller.showToast(R.string.no_network_toast_message)
      return
    }
    controller.showProgress(R.string.loading)
    controller.tripsStore.getCompletedTripHistoryPaged(
      SecureStorage.decrypt(activity, controller.sharedPreferences.getString("Refreshtoken", "")),
      SecureStorage.decrypt(activity, SessionUtils.getCustomerId(controller.sharedPreferences)),
      primaryCustomerId, vinNumber, 10, pageNo.toInt()
    ).enqueue(TripHistory80006Callback(controller, CompletedTripsCallback(this)))
  }

  /**
   * Deletes one completed trip; on success its list position is posted to statusLiveData.
   */
  fun initDeleteTrip(primaryCustomerId: String, activity: BaseActivity, tripHistoryId: String?, position: Int) {
    controller = newController(activity)
    if (controller.isOffline()) {
      controller.showToast(R.string.no_network_toast_message)
      return
    }
    controller.showProgress(R.string.loading)
    controller.tripsStore.deleteTripHistory(
      SecureStorage.decrypt(activity, controller.sharedPreferences.getString("Refreshtoken", "")),
      SecureStorage.decrypt(activity, SessionUtils.getCustomerId(controller.sharedPreferences)),
      primaryCustomerId, tripHistoryId
    ).enqueue(TripHistoryCallback(controller, TripStatusCallback(this, position)))
  }

  /**
   * Builds a controller tied to the given activity and hands it to the application's component for
   * injection before returning it.
   */
  private fun newController(activity: BaseActivity): TripsController {
    val tripsController = TripsController(activity)
    (activity.applicationContext as HCILApplicatioin).appComponents.inject(tripsController)
    return tripsController
  }
}
