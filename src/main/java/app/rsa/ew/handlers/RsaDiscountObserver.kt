/*
 * Shows or hides the roadside assistance discount banner on RsaBuyActivity. A non-null
 * discountOnRsa sets discountApplicable and fills the offer code and RSA description. Otherwise
 * the banner is hidden.
 */
package app.rsa.ew.handlers

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class RsaDiscountObserver(private val activity: RsaBuyActivity) : Observer<BaseResponse<DiscountResponse>> {

    override fun onChanged(response: BaseResponse<DiscountResponse>?) {

        // When the response or its data is null, nothing changes.
        response?.data?.let { discountResponse ->
            if (discountResponse.discountOnRsa != null) {
                // This flag is only set to true here. The else branch does not reset it, so an
                // earlier discount stays flagged.
                activity.discountApplicable = true
                val layoutDiscountRsa: RelativeLayout = activity.findViewById(ViewIds.layoutDiscountRsa)
                layoutDiscountRsa.visibility = View.VISIBLE

                val textViewOfferCodeRsa: TextView = activity.findViewById(ViewIds.textViewOfferCodeRsa)
                textViewOfferCodeRsa.text = discountResponse.promocodeToBeDisplayed

                val textViewOfferCodeDescriptionRsa: TextView = activity.findViewById(ViewIds.textViewOfferCodeDescriptionRsa)
                // The RSA-specific text is used, while the views are the same IDs that
                // ExtendedWarrantyDiscountObserver fills.
                textViewOfferCodeDescriptionRsa.text = discountResponse.textForRsa
            } else {
                val layoutDiscountRsa: RelativeLayout = activity.findViewById(ViewIds.layoutDiscountRsa)
                layoutDiscountRsa.visibility = View.GONE
            }
        }
    }
}
