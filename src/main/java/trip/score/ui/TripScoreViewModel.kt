/*
 * Holds the trip score LiveData and starts the request that fills it. getTripScore builds a fresh
 * presenter, injects its dependencies and stops with a toast when the presenter reports offline.
 * Otherwise it sends the request, whose reply passes through TripScoreCallback to
 * TripScoreApiListener, which posts to tripScore.
 */
package trip.score.ui

import androidx.lifecycle.ViewModel

import androidx.lifecycle.MutableLiveData

import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData

class TripScoreViewModel : ViewModel(){

    lateinit var presenter: TripScorePresenter
    var tripScore= MutableLiveData<TripScoreData>()

    /**
     * Requests the summary of one trip; a 200 reply with data is posted to tripScore.
     */
    fun getTripScore(primaryCustomerId: String, vinNumber: String?, tripId: String?, activity: BaseActivity) {
        presenter = TripScorePresenter(activity)
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(presenter)
        if (presenter.isOffline()) {
            presenter.showToast(R.string.no_network_toast_message)
            return
        }
        // The first two arguments are decrypted from values read out of shared preferences.
        presenter.repository.getSpecificTripSummary(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(presenter.sharedPrefs)),
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(presenter.sharedPrefs)),
            primaryCustomerId, vinNumber, tripId
        ).enqueue(TripScoreCallback(presenter, TripScoreApiListener(this)))
    }
}
