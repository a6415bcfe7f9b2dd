/*
 * Handles a choice in the service-type spinner. It records the chosen entry's typeOfPm on the
 * activity and shows it in black in the type value label. It then asks the view model for VAS
 * services for the current city category, VIN and customer, and observes the result with an
 * OtherServicesObserver. ServiceTypeObserver builds it with the same list the spinner's adapter
 * shows, so position indexes that list.
 */
package app.service.calculator.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo

class ServiceTimeListener(activity : NewServiceCalculatorActivity
                            , serviceTimes : List<ServiceTypeResponsePojo.ServiceTime>)
    : AdapterView.OnItemSelectedListener {

    private lateinit var serviceCalculatorActivity : NewServiceCalculatorActivity
    init {
        serviceCalculatorActivity = activity
    }

    private lateinit var serviceTimes : List<ServiceTypeResponsePojo.ServiceTime>
    init {
        this.serviceTimes = serviceTimes
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        // A null typeOfPm at the chosen position keeps the previous value, which is still what the
        // label below shows.
        if (!serviceTimes.isEmpty() && serviceTimes[position].typeOfPm != null) {
            serviceCalculatorActivity!!.typeOfPm = (serviceTimes[position].typeOfPm)
        }

        val textViewServiceType = serviceCalculatorActivity!!.findViewById<TextView>(ViewIds.textViewServiceCalculatorTypeValue)
        textViewServiceType.text = serviceCalculatorActivity!!.typeOfPm
        textViewServiceType.setTextColor(serviceCalculatorActivity!!.getResources().getColor(R.color.black, null))
        // cityCategory here is whatever CityObserver last seeded or the activity last set.
        serviceCalculatorActivity!!.serviceCalculatorViewModel
            .loadVasServices(
                serviceCalculatorActivity!!,
                serviceCalculatorActivity!!.cityCategory,
                serviceCalculatorActivity!!.vinNumber,
                serviceCalculatorActivity!!.primaryCustomerId
            )
            .observe(serviceCalculatorActivity, OtherServicesObserver(serviceCalculatorActivity!!))
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        timber.log.Timber.d("Service Type - Nothing selected")
    }

}
