/*
 * Shows or hides the discount banner from a discount lookup reply. A reply with data and code 200
 * has its data cast to DiscountResponse. If both the promo code and its booking text are present,
 * they fill the two offer text views and the layout is made visible. Any other reply hides the
 * layout.
 */
package app.service.calculator.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import java.net.HttpURLConnection

class DiscountObserver(activity : NewServiceCalculatorActivity)
    : Observer<BaseResponse<*>> {

    private var serviceCalculatorActivity : NewServiceCalculatorActivity? = null
    init {
        this.serviceCalculatorActivity = activity
    }

    override fun onChanged(response: BaseResponse<*>?) {
        if (response != null && response.data != null && response.status.code != null && response.status.code == HttpURLConnection.HTTP_OK ) {
            // A 200 reply missing either text leaves the layout and both text views exactly as
            // they were, neither shown nor hidden.
            if ((response.data as DiscountResponse).promocodeToBeDisplayed != null &&  (response.data as DiscountResponse).textForServiceBooking != null) {
                val relativeLayout = serviceCalculatorActivity!!.findViewById<RelativeLayout>(ViewIds.layoutDiscountCostCalculator)
                relativeLayout.visibility = View.VISIBLE
                var discountTextView = serviceCalculatorActivity!!.findViewById<TextView>(ViewIds.textViewOfferCode)
                // SummaryObserver later reads this text view to pass the promo code on to the
                // summary dialog.
                discountTextView.text = (response.data as DiscountResponse).promocodeToBeDisplayed
                var discountDescriptionTextView = serviceCalculatorActivity!!.findViewById<TextView>(ViewIds.textViewOfferCodeDescription)
                discountDescriptionTextView.text = (response.data as DiscountResponse).textForServiceBooking
            }
        } else {
            val relativeLayout = serviceCalculatorActivity!!.findViewById<RelativeLayout>(ViewIds.layoutDiscountCostCalculator)
            relativeLayout.visibility = View.GONE
        }
    }

}
