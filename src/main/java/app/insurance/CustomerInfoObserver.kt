/*
 * Fills the insurance form's name, mobile and email fields from the first stored last-login record
 * each time the observed list changes.
 */
package app.insurance

import android.widget.EditText
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity

class CustomerInfoObserver(
    val activity: InsuranceExpiryActivity
) : Observer<List<CustomerLastLogin>> {

    override fun onChanged(it: List<CustomerLastLogin>) {
        // Only the first entry is read, and the fields are filled when at least one of its four
        // values is non-null.
        if (it[0].firstname != null || it[0].lastName != null || it[0].primaryMobileNo != null || it[0].email != null) {
            val firstName: String = it[0].firstname
            val lastName: String = it[0].lastName
            val mobileNumber: String = it[0].primaryMobileNo
            val emailId: String = it[0].email
            // The name field joins first and last name with one space, so first "A" and last "B"
            // give "A B".
            activity.findViewById<EditText>(ViewIds.editTextUserName).setText(firstName + " " + lastName)
            activity.findViewById<EditText>(ViewIds.editTextMobileNo).setText(mobileNumber)
            activity.findViewById<EditText>(ViewIds.editTextEmailId).setText(emailId)
        }
    }
}
