/*
 * Singleton observer of service-info responses whose onChanged discards every value it receives.
 */
package app.rsa.ew.handlers

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse

object ExtendedWarrantyServiceInfoObserver : Observer<ServiceInfoResponse> {

    override fun onChanged(response: ServiceInfoResponse?) {
    }

}
