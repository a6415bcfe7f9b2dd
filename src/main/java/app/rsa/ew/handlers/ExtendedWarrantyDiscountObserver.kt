/*
 * Shows or hides the extended warranty discount banner from a discount response. A non-null
 * discountOnEw marks the activity as discounted and fills the offer code and description views. A
 * null discountOnEw hides the banner.
 */
package app.rsa.ew.handlers

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class ExtendedWarrantyDiscountObserver(private val activity: ExtendedWarrantyBuyActivity) : Observer<BaseResponse<DiscountResponse>> {

    override fun onChanged(response: BaseResponse<DiscountResponse>?) {

        // When the response or its data is null, nothing changes, and the banner keeps whatever
        // visibility it had.
        response?.data?.let { discountResponse ->
            if (discountResponse.discountOnEw != null) {
                // This flag is only ever set to true here. The else branch hides the banner but
                // leaves an earlier true value in place.
                activity.isDiscountApplied = true
                val layoutDiscountRsa: RelativeLayout = activity.findViewById(ViewIds.layoutDiscountRsa)
                layoutDiscountRsa.visibility = View.VISIBLE

                val textViewOfferCodeRsa: TextView = activity.findViewById(ViewIds.textViewOfferCodeRsa)
                textViewOfferCodeRsa.text = discountResponse.promocodeToBeDisplayed

                val textViewOfferCodeDescriptionRsa: TextView = activity.findViewById(ViewIds.textViewOfferCodeDescriptionRsa)
                // The EW-specific text is used, while the banner and view IDs are the same ones
                // RsaDiscountObserver fills.
                textViewOfferCodeDescriptionRsa.text = discountResponse.textForEw
            } else {
                val layoutDiscountRsa: RelativeLayout = activity.findViewById(ViewIds.layoutDiscountRsa)
                layoutDiscountRsa.visibility = View.GONE
            }
        }
    }
}
