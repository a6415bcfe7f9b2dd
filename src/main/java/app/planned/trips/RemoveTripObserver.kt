/*
 * For a non-null response, removes the trip at the position given at construction from the
 * fragment's list. It then notifies the adapter of the removal and of the rows that shift up after
 * it.
 */
package app.planned.trips

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class RemoveTripObserver<T>(private val fragment: PlannedTripsFragment, private val position : Int) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as BaseResponse<*>?
        if (response != null) {
            // Only emptiness is checked, so position must still fall inside the list when the
            // response arrives.
            if (fragment.trips.size > 0) {
                fragment.trips.removeAt(position)
                fragment.tripsAdapter.notifyItemRemoved(position)
                fragment.tripsAdapter.notifyItemRangeChanged(position, fragment.trips.size)
            }
        }
    }

}
