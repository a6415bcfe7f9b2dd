/*
 * Handles a click on the add-car confirmation button by decrypting the value from
 * SessionUtils.getMpinKeystore() into vinText. It then observes the settings view model's items
 * with AddCarCustomerObserver, which carries the flow on.
 */
package app.mycar.listeners

import android.view.View
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity

class AddCarButtonClickListener(private val activity: AddCarActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.getApplicationContext()
        activity.sharedPreferences

        // vinText must be set before the observer below fires, because AddCarCustomerObserver
        // passes it to the verify-contact call.
        activity.vinText = SecureStorage.decrypt(activity,
            SessionUtils.getMpinKeystore())

        // get the primary customer id of the customer
        activity.settingsViewModel.items
            .observe(activity, AddCarCustomerObserver(activity))

    }

}
