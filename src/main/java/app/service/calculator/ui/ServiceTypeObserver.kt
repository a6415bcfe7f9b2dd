/*
 * Turns a service-type reply into a working spinner. The type spinner is shown and the surrounding
 * layout disabled. An ArrayAdapter over the reply's serviceTime list is attached, together with a
 * ServiceTimeListener sharing that same list. Finally the calculate-cost button is enabled.
 */
package app.service.calculator.ui

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo

class ServiceTypeObserver(activity : NewServiceCalculatorActivity)
    : Observer<ServiceTypeResponsePojo> {

    private var serviceCalculatorActivity : NewServiceCalculatorActivity? = null
    init {
        this.serviceCalculatorActivity = activity
    }

    override fun onChanged(serviceTypeResponsePojo: ServiceTypeResponsePojo) {
        serviceCalculatorActivity!!.findViewById<Spinner>(ViewIds.spinnerServiceCalculatorType)
            .visibility = View.VISIBLE
        serviceCalculatorActivity!!.findViewById<RelativeLayout>(ViewIds.relativeLayoutServiceType)
            .setEnabled(false)
        val serviceTime = serviceTypeResponsePojo.serviceTime
        // Creating adapter for spinner
        if (serviceCalculatorActivity!!.findViewById<Spinner>(ViewIds.spinnerServiceCalculatorType) != null) {
            // ArrayAdapter shows each ServiceTime through its toString(), using the standard
            // simple_spinner_item row.
            val dataAdapter = ArrayAdapter(
                serviceCalculatorActivity!!,
                android.R.layout.simple_spinner_item, serviceTime
            )
            serviceCalculatorActivity!!.findViewById<Spinner>(ViewIds.spinnerServiceCalculatorType)
                .setAdapter(dataAdapter)
            // The listener gets the same list instance as the adapter, so a selected position maps
            // to the same entry the user saw.
            serviceCalculatorActivity!!.findViewById<Spinner>(ViewIds.spinnerServiceCalculatorType)
                .setOnItemSelectedListener(
                    ServiceTimeListener(serviceCalculatorActivity!!, serviceTime)
                )
        }
        serviceCalculatorActivity!!.findViewById<Button>(ViewIds.buttonServiceCalculateCost)
            .setEnabled(true)
    }

}
