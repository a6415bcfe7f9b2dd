/*
 * Observes the stored customer last-login rows and, when the list is neither null nor empty, reads
 * the primary mobile number of the first row only.
 */
package app.help.listeners

import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class LastLoginObserver(private val fragment: HelpDialogFragment) :
    Observer<List<CustomerLastLogin>?> {
    override fun onChanged(customerLastLoginData: List<CustomerLastLogin>?) {
        if (customerLastLoginData != null && customerLastLoginData.isNotEmpty()) {
            val contactNumber = customerLastLoginData[0]
                .primaryMobileNo
        }
    }
}
