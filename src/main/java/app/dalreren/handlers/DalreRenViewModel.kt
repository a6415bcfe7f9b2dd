/*
 * Starts the driving score requests for one vehicle and exposes their results as four LiveData
 * fields that the listener classes fill. Each load method first calls connect, which builds a
 * fresh presenter for the given activity, passes it to inject and stops if the device is offline.
 * It then enqueues Retrofit calls whose response handlers unwrap the body and hand it to a
 * listener bound to this view model. The token and customer id are read and decrypted anew for
 * every request.
 */
package app.dalreren.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthBehavioursData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsWithBehaviorsData

class DalreRenViewModel : ViewModel() {
    /**
     * This is replaced on every load call, so handlers of earlier requests keep the presenter and
     * activity they were created with.
     */
    lateinit var presenter: DalreRenPresenter
    /**
     * The listener classes write these fields. dailyScore, lastMonthScore and lastMonthBehaviours
     * change only on a 200 status with data, so a failed request leaves their earlier value in
     * place.
     */
    val dailyScore = MutableLiveData<DailyDalreRenData>()
    val lastMonthScore = MutableLiveData<LastMonthDalreRenData>()
    val lastMonthBehaviours = MutableLiveData<LastMonthBehavioursData>()
    val trips = MutableLiveData<TripsWithBehaviorsData>()

    /**
     * Requests this month's daily scores and last month's score card of one vehicle.
     */
    fun loadScoreCard(activity: BaseActivity, vinNumber: String, primaryCustomerId: String) {
        // When the device is offline, connect has already shown a toast and no request is made.
        if (!connect(activity)) return
        // These two requests run concurrently and may complete in either order, each filling its
        // own LiveData; both share the presenter made by connect.
        presenter.repository.getDailyScore(refreshToken(), customerId(), primaryCustomerId, vinNumber)
            .enqueue(DailyScoreResponseHandler(presenter, DailyScoreListener(this)))
        presenter.repository.getLastMonthScore(refreshToken(), customerId(), primaryCustomerId, vinNumber)
            .enqueue(LastMonthScoreResponseHandler(presenter, LastMonthScoreListener(this)))
    }

    /**
     * Requests last month's behaviour totals, measured by scoreType ("degree" or "count").
     */
    fun loadLastMonthBehaviours(activity: BaseActivity, vinNumber: String, primaryCustomerId: String, scoreType: String) {
        if (!connect(activity)) return
        // scoreType is forwarded unchanged after the vehicle number; this method does not check
        // it.
        presenter.repository.getLastMonthBehaviours(refreshToken(), customerId(), primaryCustomerId, vinNumber, scoreType)
            .enqueue(LastMonthBehavioursResponseHandler(presenter, LastMonthBehavioursListener(this)))
    }

    /**
     * Requests the trips in which one behaviour occurred.
     */
    fun loadTrips(activity: BaseActivity, vinNumber: String, primaryCustomerId: String, behaviour: String, duration: String, graphType: String) {
        if (!connect(activity)) return
        // behaviour, duration and graphType are forwarded unchanged, in this order, after the
        // vehicle number.
        presenter.repository.getTripsWithBehaviours(refreshToken(), customerId(), primaryCustomerId, vinNumber, behaviour, duration, graphType)
            .enqueue(TripsResponseHandler(presenter, TripsListener(this)))
    }

    private fun connect(activity: BaseActivity): Boolean {
        // A new presenter per call binds it to the activity passed in. The inject call on the next
        // line must run before repository or appSharePref are read.
        presenter = DalreRenPresenter(activity)
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(presenter)
        // Only the offline case returns false; true does not mean the server is reachable.
        if (presenter.isOffline()) {
            presenter.showToast(R.string.no_network_toast_message)
            return false
        }
        return true
    }

    /**
     * Both helpers read the stored value through SessionUtils and decrypt it with the presenter's
     * activity, so connect must have run first.
     */
    private fun refreshToken() = SecureStorage.decrypt(presenter.activity, SessionUtils.getRefreshToken(presenter.appSharePref))

    private fun customerId() = SecureStorage.decrypt(presenter.activity, SessionUtils.getCustomerId(presenter.appSharePref))
}
