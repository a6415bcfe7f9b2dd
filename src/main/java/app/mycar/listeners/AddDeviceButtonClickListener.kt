/*
 * Handles the Okay button on the device-added dialog by decrypting the value from
 * SessionUtils.getMpinKeystore() into vinNumber. It then observes recordViewModel's items with
 * AddDeviceCustomerObserver.
 */
package app.mycar.listeners

import android.view.View
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity

class AddDeviceButtonClickListener(private val activity: AddDeviceActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.context
        activity.sharedPreferences

        // vinNumber must be set first, because AddDeviceCustomerObserver passes it to
        // verifyContact.
        activity.vinNumber = SecureStorage.decrypt(activity,
            SessionUtils.getMpinKeystore())

        // get the primary customer id of the customer
        activity.recordViewModel!!.items
            .observe(activity, AddDeviceCustomerObserver(activity))

    }
}
