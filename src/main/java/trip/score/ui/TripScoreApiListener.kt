/*
 * Receives a successful trip score reply and posts its data to the view model's tripScore
 * LiveData, where observers pick it up.
 */
package trip.score.ui

import app.api.callback.ApiCallback2

import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status

import okhttp3.Headers

class TripScoreApiListener(private val viewModel: TripScoreViewModel) : ApiCallback2<TripScoreData> {
    override fun onApiSuccess(obj: Any?, headers: Headers, status: Status) {
        val code = status.code
        // Any other status code posts nothing, so observers keep their last value.
        if (code != null && code == 200) {
            viewModel.tripScore.postValue(obj as TripScoreData)
        }
    }

    override fun onApiFail(message: Status) {
    }
}
