/*
 * Shows or hides the service-booking discount banner on a ServiceModeFragment whenever an observed
 * response arrives. Each update is cast to BaseResponse. A status of 200 whose DiscountResponse
 * has both a promo code and a booking text fills the two text views and shows the layout. Any
 * other status, or a null response or data, hides the layout.
 */
package app.service.booking

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class DiscountObserver<T>(private val fragment: ServiceModeFragment) : Observer<T> {

    override fun onChanged(response: T) {
        val text = response as BaseResponse<*>?
        if (text != null && text.data != null) {
            when (text.status.code) {
                // A 200 response missing either field falls to the empty else branch, so the
                // layout keeps whatever visibility it already had.
                200 ->
                    when {
                        (text.data as DiscountResponse).promocodeToBeDisplayed != null && (text.data as DiscountResponse).textForServiceBooking != null -> {
                            (fragment.findCachedViewById(ViewIds.layoutDiscountServiceBooking) as RelativeLayout).visibility = View.VISIBLE
                            (fragment.findCachedViewById(ViewIds.textViewServiceBookingOfferCode) as TextView).text = (text.data as DiscountResponse).promocodeToBeDisplayed
                            (fragment.findCachedViewById(ViewIds.textViewServiceBookingOfferCodeDescription) as TextView).text = (text.data as DiscountResponse).textForServiceBooking
                        }
                        else -> {
                        }
                    }
                else -> {
                    (fragment.findCachedViewById(ViewIds.layoutDiscountServiceBooking) as RelativeLayout).visibility = View.GONE
                }
            }
        } else {
            (fragment.findCachedViewById(ViewIds.layoutDiscountServiceBooking) as RelativeLayout).visibility = View.GONE
        }
    }
}
