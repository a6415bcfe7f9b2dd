/*
 * Spinner listener that copies the chosen service time's typeOfPm into the service calculator
 * activity and hides the service type text once an item is selected. When the selection is
 * cleared, it only writes a debug log.
 */
package app.service.calculator

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.ServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo

class ServiceTypeSelectionListener(
    private val activity: ServiceCalculatorActivity,
    private val serviceTimeList: List<ServiceTypeResponsePojo.ServiceTime>,
) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
        timber.log.Timber.d("Service Type - Nothing selected")
    }


    override fun onItemSelected(
        parent: AdapterView<*>, view: View,
        position: Int, id: Long
    ) {
        // This is skipped for an empty list or a null typeOfPm, so the activity keeps its previous
        // value.
        if (!serviceTimeList.isNullOrEmpty() && serviceTimeList[position].typeOfPm != null) {
            activity.typeOfPm = serviceTimeList[position].typeOfPm
        }
        activity.findViewById<TextView>(ViewIds.text_serviceType).visibility = View.GONE

    }
}
