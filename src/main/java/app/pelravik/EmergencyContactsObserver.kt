/*
 * Appends the emergencyContactNo of every contact in an emitted list to the fragment's smsNumbers.
 * The list is never cleared first, so each emission adds to whatever numbers are already there.
 */
package app.pelravik

import androidx.lifecycle.Observer
import app.data.local.EmergencyContact2
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment

class EmergencyContactsObserver<T>(private val fragment: GuestHelpDialogFragment) : Observer<T> {


    override fun onChanged(t: T) {
        val emergencyContactResponse = t as List<EmergencyContact2>
        if (emergencyContactResponse.isNotEmpty()) {
            for (emergencyContact in emergencyContactResponse) {
                fragment.smsNumbers.add(emergencyContact.emergencyContactNo)
            }
        }

    }

}
