/*
 * Closes AddDeviceActivity once verify-contact delivers a value; if the value is not a
 * LoginResponse, the cast throws and the activity stays open.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import app.car.model.LoginResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity

class AddDeviceFinishObserver (
    private val activity: AddDeviceActivity
) : Observer<Any> {

    override fun onChanged(response:Any) {
        run {

            response as LoginResponse
            activity.finish()
        }
    }
}
