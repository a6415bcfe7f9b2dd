/*
 * Receives the dealer search result as an androidx Observer and fills the activity's service
 * centre list with a new DealerListAdapter.
 */
package app.booking.servicecentre

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.SearchServiceCenterActivity

class DealerResultObserver(
    private val activity: SearchServiceCenterActivity
) : Observer<Any?> {
    /**
     * The value is cast to the response type. Null only dismisses progress. A result switches the
     * view, replaces the adapter if the list exists, then dismisses progress. In both cases the
     * keyboard is asked to show.
     */
    override fun onChanged(data : Any?) {
        val dealerResponse = data as SearchServiceDealerResponsePojo?
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        if (dealerResponse != null) {
            activity.toggleServiceCenterView()
            activity.serviceCenterList?.let {
                it.adapter = DealerListAdapter(activity, dealerResponse.dealerInfo)
            }
            activity.dismissProgress()
        } else {
            activity.dismissProgress()
        }
    }
}
