/*
 * Fills the city picker of the service calculator from a city list response. It loads the cities
 * into the searchable spinner, sets its prompt, colour and text size, and resets the visible city
 * label to the select-city prompt. It also seeds the activity's city category from the first
 * entry.
 */
package app.service.calculator

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.ServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.SearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo

class CityObserver<T>(val activity: ServiceCalculatorActivity) : Observer<T> {

    override fun onChanged(cityResponsePojo: T){
        // Unchecked cast of T, so a value of any other type throws ClassCastException before the
        // spinner is touched.
        cityResponsePojo as ServiceCityResponsePojo

        activity.findViewById<SearchableSpinner>(ViewIds.spinner_city)
            .setData(cityResponsePojo.city)
        activity.findViewById<SearchableSpinner>(ViewIds.spinner_city).setDefaultText(
            activity.getString(R.string.service_calculator_select_city))
        activity.findViewById<SearchableSpinner>(ViewIds.spinner_city).setInvalidTextColor(
            activity.getColor(R.color.colorBlack))
        activity.findViewById<SearchableSpinner>(ViewIds.spinner_city).setTextSize(14F)
        activity.findViewById<TextView>(ViewIds.text_city_value)
            .setText(activity.getString(R.string.service_calculator_select_city))
        // Takes the first city's category as the default when the city list is not empty.
        if (cityResponsePojo.city.isNotEmpty()) {
            // An empty list skips this assignment, leaving whatever cityCategory the activity
            // already held.
            activity.cityCategory = cityResponsePojo.city[0].cityCategory
        }
    }
}
