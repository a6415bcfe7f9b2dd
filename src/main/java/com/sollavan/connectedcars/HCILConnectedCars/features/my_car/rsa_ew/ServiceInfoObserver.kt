/*
 * Singleton observer for the purchase screen's service-info LiveData; each emitted value is cast
 * to nullable ServiceInfoResponse.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse

object ServiceInfoObserver : Observer<Any> {

    override fun onChanged(response: Any?) {
        response as ServiceInfoResponse?
    }
}
