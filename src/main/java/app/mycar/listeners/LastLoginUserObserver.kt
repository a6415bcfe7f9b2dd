/*
 * Shows the last logged-in customer's name, mobile number and email on the warranty/RSA info
 * screen. Only the first entry of the emitted list is used. When all four fields are empty the
 * labels stay as they are. Otherwise all three labels are overwritten, even if some fields are
 * empty.
 */
package app.mycar.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ExtendedWarrantyOrRsaInfoActivity

class LastLoginUserObserver<T>(private val activity: ExtendedWarrantyOrRsaInfoActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        val customerLastLogin = t as List<CustomerLastLogin?>
        // Nothing to show when every contact field is empty
        if (customerLastLogin[0]!!.firstname.isEmpty() &&
            customerLastLogin[0]!!.lastName.isEmpty() &&
            customerLastLogin[0]!!.primaryMobileNo.isEmpty() &&
            customerLastLogin[0]!!.email.isEmpty()
        ) {
        } else {
            val firstName = customerLastLogin[0]!!.firstname
            val lastName = customerLastLogin[0]!!.lastName
            val mobileNo = customerLastLogin[0]!!.primaryMobileNo
            val email = customerLastLogin[0]!!.email
            // First and last name are joined by one space, so an empty last name leaves the first
            // name followed by a trailing space.
            activity.findViewById<TextView>(ViewIds.textUserName).text = firstName + " " + lastName
            activity.findViewById<TextView>(ViewIds.textPhoneNo).text = mobileNo
            activity.findViewById<TextView>(ViewIds.textEmail).text = email
        }
    }
}
