/*
 * Loads the policy price slabs into the activity. A non-empty price list is stored, the policy is
 * marked selectable, and the list is bound to the policy spinner when that view exists. The
 * discount percent is also copied when present. A null or empty list only marks the policy as not
 * selectable.
 */
package app.rsa.ew.handlers

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner

class PolicySlabObserver(private val activity: ExtendedWarrantyBuyActivity) : Observer<PolicySlabResponsePojo> {

    override fun onChanged(policySlabResponsePojo: PolicySlabResponsePojo) {
        if (policySlabResponsePojo.priceList != null && policySlabResponsePojo.priceList!!.isNotEmpty()) {
            // servicePriceList and isPolicySelectable are set before the spinner check, so they stay
            // correct even when the spinner view is absent.
            activity.servicePriceList = policySlabResponsePojo.priceList
            activity.isPolicySelectable = true
            if (activity.findViewById<PolicySpinner>(ViewIds.spinner_service_policy) != null) {
                val ad = ArrayAdapter(activity, android.R.layout.simple_spinner_item, policySlabResponsePojo.priceList!!)
                // The list's own toString output is what the spinner shows for each item.
                activity.findViewById<AppCompatSpinner>(ViewIds.spinner_service_policy).adapter = ad
            }
            // The list is already known to be non-empty here, so only a null discountPercent skips
            // this. In that case the activity keeps its previous discount.
            if (policySlabResponsePojo.discountPercent != null && policySlabResponsePojo.priceList!!.isNotEmpty()) {
                activity.discountPercent = policySlabResponsePojo.discountPercent!!
            }
        } else {
            // servicePriceList and discountPercent are not cleared here, so values from an earlier
            // response remain.
            activity.isPolicySelectable = false
        }
    }
}
