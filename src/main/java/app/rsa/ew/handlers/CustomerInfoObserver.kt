/*
 * Fills the customer section of the RSA purchase screen from the first stored last-login record.
 * It copies email and phone onto the activity for later use and shows name, phone and email in
 * their text views.
 */
package app.rsa.ew.handlers

import android.widget.TextView
import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

class CustomerInfoObserver<Any>(val activity: RsaBuyActivity) : Observer<Any> {
    @Override
    override fun onChanged(data: Any?) {
        // The unchecked cast and the index 0 require a non-empty list of CustomerLastLogin; an
        // empty list throws here.
        val lastLoginCustomers = data as List<CustomerLastLogin>
        // Shows the customer's details when at least one of them is filled in
        if (lastLoginCustomers[0].firstname.isNotEmpty() || lastLoginCustomers[0].lastName.isNotEmpty() || lastLoginCustomers[0].primaryMobileNo.isNotEmpty() || lastLoginCustomers[0].email.isNotEmpty()) {
            val firstName: String = lastLoginCustomers[0].firstname
            val lastName: String = lastLoginCustomers[0].lastName
            val primaryMobileNo: String = lastLoginCustomers[0].primaryMobileNo
            val email: String = lastLoginCustomers[0].email

            activity.customerEmail = email
            activity.customerPhone = primaryMobileNo

            // If the first or last name is empty, the shown name keeps a leading or trailing
            // space.
            activity.findViewById<TextView>(R.id.textUserName).setText("${firstName} ${lastName}")
            activity.findViewById<TextView>(R.id.textPhoneNo).setText("${primaryMobileNo}")
            activity.findViewById<TextView>(R.id.textEmail).setText("${email}")
        }
    }
}
