/*
 * Appends the number of each row of an observed emergency-contact list to the fragment's
 * mobileNumbers without clearing it first, logging the number and id; an empty list changes
 * nothing.
 */
package app.help.listeners

import androidx.lifecycle.Observer
import app.data.local.EmergencyContact2
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class EmergencyContactsObserver(private val fragment: HelpDialogFragment) :
    Observer<List<EmergencyContact2?>> {
    override fun onChanged(emContacts: List<EmergencyContact2?>) {
        if (emContacts.isNotEmpty()) {
            for (contact in emContacts) {
                timber.log.Timber.i("%s%s", "DB data" + contact!!.emergencyContactNo + "--", contact.emergencyId)
                fragment.mobileNumbers.add(contact.emergencyContactNo)
            }
        }
    }
}
