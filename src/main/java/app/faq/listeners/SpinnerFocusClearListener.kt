/*
 * When the view it is set on gains focus, it asks the subcategory spinner to drop its focus;
 * losing focus does nothing. The spinner is looked up by id on each event.
 */
package app.faq.listeners

import android.view.View
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FAQSearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity

class SpinnerFocusClearListener(private val activity: RequestCallBackActivity): View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<FAQSearchableSpinner>(ViewIds.spinnerSubCategory).clearFocus()
        }
    }
}
