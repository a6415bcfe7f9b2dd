/*
 * For each non-null response, replaces the contents of the fragment's trips list with the
 * response's planned trips and tells the adapter to redraw the whole list.
 */
package app.planned.trips

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.PlannedResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class PlannedTripsObserver<T>(private val fragment: PlannedTripsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as BaseResponse<PlannedResponsePojo>?
        if (response != null) {
            fragment.trips.clear()
            fragment.trips.addAll(response.data.plannedTrips!!)
            fragment.tripsAdapter.notifyDataSetChanged()
        }
    }

}
