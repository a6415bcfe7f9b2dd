/*
 * Copies the optional-service list from a VAS reply into the activity's optionalServices,
 * replacing what was there. A null reply or a null list leaves the current list untouched.
 */
package app.service.calculator.ui

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesListVasResponse
import java.util.ArrayList

class OtherServicesObserver(activity : NewServiceCalculatorActivity)
    : Observer<OtherServicesListVasResponse> {

    private lateinit var serviceCalculatorActivity : NewServiceCalculatorActivity
    init {
        serviceCalculatorActivity = activity
    }

    override fun onChanged(response: OtherServicesListVasResponse?) {
        if (response != null && response?.otherServicesList != null) {
            serviceCalculatorActivity!!.optionalServices.clear()
            // The activity ends up holding a fresh ArrayList, after the previous list object was
            // emptied by clear().
            serviceCalculatorActivity!!.optionalServices = ArrayList()
            serviceCalculatorActivity!!.optionalServices.addAll((response as OtherServicesListVasResponse).otherServicesList)
        }
    }

}
