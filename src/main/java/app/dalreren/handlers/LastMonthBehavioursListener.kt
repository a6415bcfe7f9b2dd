/*
 * Receives the behaviour totals unwrapped by LastMonthBehavioursResponseHandler and stores them in
 * the view model's lastMonthBehaviours LiveData.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthBehavioursData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class LastMonthBehavioursListener(val owner: DalreRenViewModel): ApiCallback2<LastMonthBehavioursData> {
    override fun onApiSuccess(o: Any?, headers: Headers, status: Status) {
        val code = status.code
        // A status other than 200 leaves the earlier value in place, although the handler only
        // calls this method after a 200.
        if (code == 200) {
            val localData = o as LastMonthBehavioursData
            owner.lastMonthBehaviours.value = localData
        }
    }

    override fun onApiFail(message: Status) {

    }
}
