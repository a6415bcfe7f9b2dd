/*
 * Receives last month's score card from LastMonthScoreResponseHandler and publishes it to the view
 * model's lastMonthScore LiveData for observers.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class LastMonthScoreListener(val owner: DalreRenViewModel): ApiCallback2<LastMonthDalreRenData> {
    override fun onApiSuccess(o: Any?, headers: Headers, status: Status) {
        val code = status.code
        // The handler's separate status 80006 branch never reaches this method, so that case
        // leaves lastMonthScore unchanged.
        if (code == 200) {
            val localData = o as LastMonthDalreRenData
            owner.lastMonthScore.value = localData
        }
    }

    override fun onApiFail(message: Status) {

    }
}
