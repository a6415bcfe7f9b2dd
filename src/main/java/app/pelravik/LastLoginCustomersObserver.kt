/*
 * Reacts to an emitted list of CustomerLastLogin entries. For a non-null, non-empty list it takes
 * the first entry's primaryMobileNo, and it skips null or empty lists.
 */
package app.pelravik

import androidx.lifecycle.Observer
import app.data.local.CustomerLastLogin
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment

class LastLoginCustomersObserver<T>(private val fragment: GuestHelpDialogFragment) : Observer<T?> {


    override fun onChanged(t: T?) {
        val customerInfoList = t as List<*>?
        if (customerInfoList != null && customerInfoList.isNotEmpty()) {
            // The !! throws if the first entry itself is null.
            val customerID: String = (customerInfoList[0] as CustomerLastLogin?)!!.primaryMobileNo
        }
    }
}
