/*
 * Opens the cost summary dialog when a cost-calculation reply arrives. The reply, the selected VAS
 * names and the current request body are packed into a Bundle. Activity data such as customer id,
 * VIN and booking flag go in too, along with the promo code text. The Bundle becomes the arguments
 * of a new ServiceCostSummaryDialog, shown through the activity's fragment manager. Nothing
 * happens for a null reply or one without parts.
 */
package app.service.calculator.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.service.costsummary.dialog.ServiceCostSummaryDialog
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculateCostV2RequestBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCostCalculateResponseV2
import kotlin.jvm.internal.Ref

/**
 * requestHolder is a Ref.ObjectRef, so its element is read when each reply arrives rather than
 * when this observer is built. If a request body is placed in the holder after construction, that
 * later one supplies the vas codes sent to the dialog.
 */
class SummaryObserver(activity : NewServiceCalculatorActivity,
                      vasSelectedList: ArrayList<String>,
                      requestHolder: Ref.ObjectRef<CalculateCostV2RequestBody>
)
    : Observer<ServiceCostCalculateResponseV2> {

    private lateinit var serviceCalculatorActivity : NewServiceCalculatorActivity
    init {
        serviceCalculatorActivity = activity
    }

    private lateinit var vasSelectedList : ArrayList<String>
    init {
        this.vasSelectedList = vasSelectedList
    }

    private lateinit var requestHolder : Ref.ObjectRef<CalculateCostV2RequestBody>
    init {
        this.requestHolder = requestHolder
    }

    override fun onChanged(costV2Response: ServiceCostCalculateResponseV2?) {

       val costCalculateResponse = costV2Response

        if (costCalculateResponse != null) {

            if (costCalculateResponse.parts != null) {
                timber.log.Timber.i("Service Calculator Info --> %s", costCalculateResponse.parts)
                val alterDiagFragment = ServiceCostSummaryDialog()

                val bundle = Bundle()

                bundle.putString("primaryCustomerId", serviceCalculatorActivity!!.primaryCustomerId)
                bundle.putString("vinNumber", serviceCalculatorActivity!!.vinNumber)
                bundle.putString("bookingFlag", serviceCalculatorActivity!!.bookingFlag)
                // The two lists go in side by side: display names from the constructor and vas
                // codes from the request body.
                bundle.putStringArrayList("vasSelectedList", vasSelectedList)
                bundle.putStringArrayList("vasSelectedCodeList", requestHolder.element.vas)
                bundle.putDouble("partsCost", costCalculateResponse.partsCost)

                // Each missing cost below is sent as 0.0. For example, a reply with totalCost
                // 1500.0 and no discount gives the dialog totalCost 1500.0 and discount 0.0.
                if(costCalculateResponse.labourCost != null) {
                    bundle.putDouble("labourCost", costCalculateResponse.labourCost)
                } else {
                    bundle.putDouble("labourCost", 0.0)
                }

                if(costCalculateResponse.vasCost != null) {
                    bundle.putDouble("vasCost", costCalculateResponse.vasCost)
                } else {
                    bundle.putDouble("vasCost", 0.0)
                }

                if(costCalculateResponse.totalCost != null) {
                    bundle.putDouble("totalCost", costCalculateResponse.totalCost)
                } else {
                    bundle.putDouble("totalCost", 0.0)
                }

                if(costCalculateResponse.finalCost != null) {
                    bundle.putDouble("finalCost", costCalculateResponse.finalCost)
                } else {
                    bundle.putDouble("finalCost", 0.0)
                }

                if(costCalculateResponse.discount != null) {
                    bundle.putDouble("discount", costCalculateResponse.discount)
                } else {
                    bundle.putDouble("discount", 0.0)
                }
                bundle.putSerializable("parts", costCalculateResponse.parts)
                var discountTextView = serviceCalculatorActivity!!.findViewById<TextView>(ViewIds.textViewOfferCode)
                // The promo code is whatever the offer text view currently shows, as filled by
                // DiscountObserver. If no discount was shown, it is that view's existing text.
                bundle.putString("promoCode", discountTextView.text.toString())
                alterDiagFragment.arguments = bundle
                val ft = serviceCalculatorActivity!!.supportFragmentManager.beginTransaction()
                // Each non-null reply with parts creates and shows a new dialog under the same
                // tag.
                alterDiagFragment.show(ft, "serviceCalculatorSummaryDialog")
            }
        }
    }
}
