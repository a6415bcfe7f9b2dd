/*
 * Receives the daily score payload unwrapped by DailyScoreResponseHandler and publishes it to the
 * view model's dailyScore LiveData, so every observer of that field sees each new result.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class DailyScoreListener(val owner: DalreRenViewModel): ApiCallback2<DailyDalreRenData> {
    override fun onApiSuccess(o: Any?, headers: Headers, status: Status) {
        val code = status.code
        if (code == 200) {
            val localData = o as DailyDalreRenData
            // LiveData.setValue must run on the main thread, and it replaces whatever the previous
            // request stored.
            owner.dailyScore.value = localData
        }
    }

    /**
     * DailyScoreResponseHandler does not call this method; it reports failures through the
     * presenter's toasts instead.
     */
    override fun onApiFail(message: Status) {

    }
}
