/*
 * Each time the observed value changes, fills the city picker on a CreateIxroViaActivity screen.
 * The value is cast to ServiceCityResponsePojo, and its city list is pushed into the
 * SearchableSpinner, which is then styled.
 */
package app.ixrovia

import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.CreateIxroViaActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.SearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo

class CityObserver<T>(val activity: CreateIxroViaActivity) : Observer<T> {
    /**
     * T has no bound, so the cast below throws ClassCastException if the emitted value is anything
     * other than a ServiceCityResponsePojo.
     */
    override fun onChanged(t: T) {
        (t as ServiceCityResponsePojo).also {
            activity.findViewById<SearchableSpinner>(ViewIds.edit_txt_select_city).setData(it.city)
            // The placeholder is set only when the launching intent has no "fuelData" extra, so a
            // screen opened with that extra keeps the spinner's own text.
            if (!activity.intent.hasExtra("fuelData"))
                activity.findViewById<SearchableSpinner>(ViewIds.edit_txt_select_city).setDefaultText(activity.getString(R.string.enter_city))
            activity.findViewById<SearchableSpinner>(ViewIds.edit_txt_select_city).setInvalidTextColor(activity.getColor(R.color.white));
            activity.findViewById<SearchableSpinner>(ViewIds.edit_txt_select_city).textSize = 14F

        }
    }
}
