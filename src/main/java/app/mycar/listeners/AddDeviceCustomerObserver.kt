package app.mycar.listeners

import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import app.util.SecureStorage
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity

class AddDeviceCustomerObserver (
    private val activity: AddDeviceActivity
) : Observer<Any> {

    /**
     * Reads the last logged in customer and calls the verify contact api for the added device
     */
    override fun onChanged(response:Any) {
        run {

            // get the customer primary info
            activity.customerId = (response as List<CustomerLastLogin>)[0].customerId
            activity.customerName = response[0].customerCategory
            activity.emailId = response[0].email
            activity.mobileNumber = response[0].primaryMobileNo

            // Reads the fields just assigned above, so it must come after them.
            val pojo = VerifyContactNumPojo(activity.mobileNumber, activity.emailId)

            // call the api to get the registered customer's log in info
            activity.verifyContactViewModel?.verifyContact(
                activity, activity.vinNumber, activity.customerId, activity.customerName,
                pojo, "addCar",
                "", null, "addCar", SecureStorage.decrypt(activity, activity.deviceType)
            )?.observe(
                activity, AddDeviceFinishObserver(activity)
            )
        }
    }
}
