/*
 * Observes the dealer search answer, closes the activity's progress indicator and logs the dealer
 * count.
 */
package app.dorravan.adapter

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo

/**
 * Ends the search progress of the dealer search screen when an answer (or null on failure)
 * arrives, and logs how many dealers matched.
 */
class DealerInfoObserver(private val activity: BaseActivity) : Observer<SearchServiceDealerResponsePojo?> {
    override fun onChanged(response: SearchServiceDealerResponsePojo?) {
        activity.dismissProgress()
        // A null answer and a null dealer list both log zero; the progress is closed first either
        // way.
        timber.log.Timber.d("Dealers found: %s", response?.dealerInfo?.size ?: 0)
    }
}
