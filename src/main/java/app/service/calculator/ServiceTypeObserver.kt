/*
 * Populates the service type spinner of the service calculator from a service type response. It
 * shows the spinner and disables the service row layout. It then binds the service time list
 * through an ArrayAdapter, with a selection listener over that same list. Finally it enables the
 * calculate button and records the activity's calculate state as "Enable".
 */
package app.service.calculator

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.ServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo

class ServiceTypeObserver<T>(private val activity: ServiceCalculatorActivity) :
    Observer<T> {
    override fun onChanged(serviceTypeResponsePojo: T) {
        serviceTypeResponsePojo as ServiceTypeResponsePojo


        activity.findViewById<Spinner>(ViewIds.spinner_service_type).apply {
            visibility = View.VISIBLE
        }

        activity.findViewById<RelativeLayout>(ViewIds.relative_layout_service).apply {
            isEnabled = false
        }

        val serviceTimeList: List<ServiceTypeResponsePojo.ServiceTime> =
            serviceTypeResponsePojo.serviceTime



        if (activity.findViewById<Spinner>(ViewIds.spinner_service_type) != null) {
            // With simple_spinner_item, ArrayAdapter shows each ServiceTime by its toString()
            // text.
            val adapter = ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_item,
                serviceTimeList
            )
            activity.findViewById<Spinner>(ViewIds.spinner_service_type)?.apply {
                this.adapter = adapter

            }
            // The listener receives the same list as the adapter, so a selected spinner position
            // indexes directly into it.
            activity.findViewById<Spinner>(ViewIds.spinner_service_type)?.apply {
                onItemSelectedListener =
                    ServiceTypeSelectionListener(activity, serviceTimeList)
            }

        }
        activity.findViewById<Button>(ViewIds.button_calculate_cost).apply {
            isEnabled = true
        }
        activity.calculateState = "Enable"
    }
}
