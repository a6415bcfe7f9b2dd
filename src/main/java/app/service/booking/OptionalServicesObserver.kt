/*
 * Rebuilds the optional value-added-service lists on a ServiceModeFragment whenever a new service
 * list is observed. Both fragment lists are cleared and the full list is refilled from the
 * response. Entries whose name matches a saved selected name are collected before the fragment
 * redraws.
 */
package app.service.booking

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesListVasResponse

class OptionalServicesObserver<T>(private val fragment: ServiceModeFragment) : Observer<T> {
    override fun onChanged(response: T) {
        val response = response as OtherServicesListVasResponse?
        fragment.vasArrayList.clear()
        fragment.vasSelectedList.clear()
        // A null emission fails here, because the response is asserted non-null.
        fragment.vasArrayList.addAll(response!!.otherServicesList)
        // With no saved names the selected list stays empty and the selected-services views are
        // left untouched.
        if (fragment.vasSelectedNames.size > 0) {
            for (vasResponse in fragment.vasArrayList) {
                // A name listed twice in vasSelectedNames adds the same service twice.
                for (vas in fragment.vasSelectedNames) {
                    if (vas == vasResponse.name) {
                        fragment.vasSelectedList.add(vasResponse)
                    }
                }
            }
            (fragment.findCachedViewById(ViewIds.imageArrowDownOptionalServiceServiceBooking) as ImageView).setImageResource(R.drawable.ic_arrow_down_red)
            fragment.showSelectedServicesList()
            (fragment.findCachedViewById(ViewIds.recyclerViewServiceBookingOptionalServices) as RecyclerView).visibility = View.VISIBLE
            (fragment.findCachedViewById(ViewIds.recyclerViewServiceBookingOptionalServicesList) as RecyclerView).visibility = View.GONE
        }
        fragment.showOptionalServicesList()
    }
}
