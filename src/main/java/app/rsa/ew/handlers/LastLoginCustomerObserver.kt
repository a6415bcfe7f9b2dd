/*
 * Fills the buyer's contact details from the last-login records, using only the first row.
 */
package app.rsa.ew.handlers

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

class LastLoginCustomerObserver(private val activity: ExtendedWarrantyBuyActivity) : Observer<List<CustomerLastLogin>> {

    override fun onChanged(response: List<CustomerLastLogin>) {
        // The list is expected to hold at least one row, and any rows after the first are ignored.
        val lastLoginCustomer = response[0]
        val firstName: String = lastLoginCustomer.firstname
        val lastName: String = lastLoginCustomer.lastName
        var mobileNumber: String = lastLoginCustomer.primaryMobileNo
        var address: String = lastLoginCustomer.email
        // When all four fields are empty, the activity fields and views are left untouched.
        if (!firstName.isEmpty() || !lastName.isEmpty() || !mobileNumber.isEmpty() || !address.isEmpty()) {
            // The email value is stored as customerEmail and shown in textEmail.
            activity.customerEmail = if (address.isNotEmpty()) address else ""
            activity.customerPhone = mobileNumber

            val textUserName: TextView = activity.findViewById(ViewIds.textUserName)
            // The name parts are joined with a single space, so "Ravi" and "" gives "Ravi ".
            textUserName.text = "$firstName $lastName"

            val textPhoneNo: TextView = activity.findViewById(ViewIds.textPhoneNo)
            textPhoneNo.text = "$mobileNumber"

            val textEmail: TextView = activity.findViewById(ViewIds.textEmail)
            textEmail.text = address
        }
    }
}
