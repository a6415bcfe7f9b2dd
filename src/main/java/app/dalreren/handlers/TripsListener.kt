/*
 * Publishes the trips payload to the view model's trips LiveData. Unlike the other listeners it
 * does this for any status code, because TripsResponseHandler also calls it after a non-200
 * status.
 */
package app.dalreren.handlers

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsWithBehaviorsData
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class TripsListener(val owner: DalreRenViewModel): ApiCallback2<TripsWithBehaviorsData> {
    override fun onApiSuccess(o: Any?, headers: Headers, status: Status) {
        val code = status.code
        // Both branches store the value the same way, so the status code does not change what is
        // written.
        if (code == 200) {
            val localData = o as TripsWithBehaviorsData
            owner.trips.value = localData
        } else {
            val localData = o as TripsWithBehaviorsData
            owner.trips.value = localData
        }
    }

    override fun onApiFail(message: Status) {

    }
}
