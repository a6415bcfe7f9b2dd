package trip.score.ui

import androidx.lifecycle.ViewModel

import app.coroutines.r

import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData

class TripScoreViewModel : ViewModel(){

    lateinit var presenter: TripScorePresenter
    /**
     * Observed by TripScoreUiUpdater, which redraws the whole screen on each value.
     */
    var tripScore= r<TripScoreData>()
}
