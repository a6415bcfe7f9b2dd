package app.mycar.listeners

import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import app.util.SecureStorage
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity

class AddCarCustomerObserver (
    private val activity: AddCarActivity
) : Observer<Any> {

    /**
     * Reads the last logged in customer and calls the verify contact api for the added car
     */
    override fun onChanged(response:Any) {
        run {

                // get the customer primary info
                activity.vehicleNumberText = (response as List<CustomerLastLogin>)[0].customerId
                activity.customerNameText = response[0].customerCategory
                activity.deviceToken = response[0].email
                activity.engineNumberText = response[0].primaryMobileNo

                // Built only after the fields above are set, because it reads them back from the
                // activity.
                val pojo = VerifyContactNumPojo(activity.engineNumberText, activity.deviceToken)

                // call the api to get the registered customer's log in info
                activity.vehicleViewModel?.verifyContact(
                    activity, activity.vinText, activity.vehicleNumberText, activity.customerNameText,
                    pojo, "addCar",
                    "", null, "addCar", SecureStorage.decrypt(activity, activity.deviceType)
                )?.observe(
                    activity, AddCarNavigationObserver(activity)
                )
        }
    }
}
