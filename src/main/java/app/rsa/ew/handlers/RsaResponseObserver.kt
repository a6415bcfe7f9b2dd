/*
 * Handles the RSA provider reply. When the reply has providers, it stores the price list, discount
 * and providers on the activity and binds providers and prices to their two spinners through
 * simple ArrayAdapters. A reply without providers changes nothing, not even the price list.
 */
package app.rsa.ew.handlers

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.ServiceProviderSpinner

class RsaResponseObserver<Any>(val activity: RsaBuyActivity) : Observer<Any> {
    @Override
    override fun onChanged(data: Any?) {
        val response = data as RsaResponsePojo

        if (response.rsaProviders != null) {
            activity.servicePriceList = response.priceList

            // A null discount leaves the activity's existing discountAmount in place.
            if (response.discountPercent != null) {
                activity.discountAmount = response.discountPercent!!
            }

            activity.serviceProviders = response.rsaProviders

            // The adapter reads activity.serviceProviders, which was just set from this reply, so
            // both spinners show the same reply.
            val spinnerArrayAdapter = ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_item, activity.serviceProviders
            )
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            activity.findViewById<ServiceProviderSpinner>(R.id.spinner_service_provider)
                .setAdapter(spinnerArrayAdapter)
            // Calling notifyDataSetChanged after setAdapter makes the spinner redraw from the
            // adapter's current items.
            spinnerArrayAdapter.notifyDataSetChanged()


            // This adapter uses response.priceList directly, the same list stored in
            // servicePriceList above.
            val priceListSpinnerArrayAdapter =
                ArrayAdapter(
                    activity,
                    android.R.layout.simple_spinner_item, response.priceList
                )
            priceListSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            activity.findViewById<PolicySpinner>(R.id.spinner_service_policy).setAdapter(
                priceListSpinnerArrayAdapter
            )
            priceListSpinnerArrayAdapter.notifyDataSetChanged()
        }
    }
}
