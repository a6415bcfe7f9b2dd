/*
 * Takes the verify-contact result for an added car and opens MyCarActivity with it. The vehicle
 * list, the customer's email, and the first vehicle's VIN, primary customer id and registration
 * number go into the intent as extras. Both the MyCarActivity held in MyCarActivity.ActivityHolder
 * and the current AddCarActivity are then finished, so the new screen replaces them.
 */
package app.mycar.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.core.base.common.feature.model.CustomerDetails
import app.car.model.LoginResponse
import app.car.model.VehicleInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity

class AddCarNavigationObserver (
    private val activity: AddCarActivity
) : Observer<Any> {

    override fun onChanged(response:Any) {
        run {

            response as LoginResponse

            // initialize an intent to move the user to the my car screen
            val intent = Intent(activity, MyCarActivity::class.java)
            val vehicleList: ArrayList<VehicleInfo> =
                ArrayList(response.vehicleDetails)
            intent.putParcelableArrayListExtra("vehicleList", vehicleList)
            val customerDetails: CustomerDetails =
                response.customerDetails
            intent.putExtra("email_id", customerDetails.email)


            // Index 0 is the first vehicle in the response, so an empty vehicleDetails list throws
            // here before startActivity runs.
            intent.putExtra("vinNumber", response.vehicleDetails[0].vinNumber)
            intent.putExtra(
                "primaryCustomerId",
                response.vehicleDetails[0].primaryCustomerId)
            intent.putExtra(
                "vehicleRegistrationNo",
                response.vehicleDetails[0].vehRegNumber
            )

            activity.startActivity(intent)

            // close the other activity
            MyCarActivity.ActivityHolder.activity.finish()
            activity.finish()
        }
    }
}
