/*
 * Fills the city picker when a city list arrives. The SearchableSpinner found by
 * spinnerServiceCostCity gets the list, a prompt text, and black text at size 14. The city value
 * label is reset to the same prompt, and the activity's cityCategory is seeded from the first
 * city.
 */
package app.service.calculator.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.SearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo

class CityObserver(activity : NewServiceCalculatorActivity)
    : Observer<ServiceCityResponsePojo> {

    private lateinit var serviceCalculatorActivity : NewServiceCalculatorActivity
    init {
        serviceCalculatorActivity = activity
    }

    /**
     * Each call looks the spinner up again by id, so the view must exist in the activity's layout
     * by the time data arrives.
     */
    override fun onChanged(serviceCity: ServiceCityResponsePojo) {
        serviceCalculatorActivity!!.findViewById<SearchableSpinner>(ViewIds.spinnerServiceCostCity)
            .setData(serviceCity.city)
        serviceCalculatorActivity!!.findViewById<SearchableSpinner>(ViewIds.spinnerServiceCostCity)
            .setDefaultText(serviceCalculatorActivity!!.getString(R.string.service_calculator_select_city))
        serviceCalculatorActivity!!.findViewById<SearchableSpinner>(ViewIds.spinnerServiceCostCity)
            .setTextColor(serviceCalculatorActivity!!.getColor(R.color.colorBlack))
        serviceCalculatorActivity!!.findViewById<SearchableSpinner>(ViewIds.spinnerServiceCostCity)
            .setTextSize(14f)
        serviceCalculatorActivity!!.findViewById<TextView>(ViewIds.textViewCityValue).setText(
            serviceCalculatorActivity!!.getString(R.string.service_calculator_select_city))
        // The city category defaults to the first city's when the list is not empty.
        if (serviceCity.city.isNotEmpty()) {
            // An empty list leaves cityCategory at its previous value, which ServiceTimeListener
            // later passes to loadVasServices.
            serviceCalculatorActivity!!.cityCategory = serviceCity.city[0].cityCategory
        }
    }

}
