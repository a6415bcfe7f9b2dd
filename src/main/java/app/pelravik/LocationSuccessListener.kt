/*
 * Turns a received location into a maps link on the fragment and fills smsBody from the
 * help_sos_message_body string with that link. If the fragment's sendingEmergencyAlert flag is
 * set, it then sends the emergency alert.
 */
package app.pelravik

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment

class LocationSuccessListener<TResult>(private var fragment: GuestHelpDialogFragment) : OnSuccessListener<TResult?> {

    override fun onSuccess(location: TResult?) {
        // A null location is ignored: smsBody and sendingEmergencyAlert stay untouched.
        if (location != null) {
            location as Location?

            fragment.locationUrl = "http://maps.google.com/maps?q=" + location!!.latitude + "," + location!!.longitude

            fragment.smsBody = ""

            val context = fragment.activity
            val smsBodyTemplate: String? = if (context != null && context.resources != null) {
                context.resources.getString(R.string.help_sos_message_body)
            } else null
            // The link fills the template's first format specifier. If the activity is gone, the
            // template is null and toString() yields "null", so smsBody becomes the literal text
            // null.
            fragment.smsBody = String.format(smsBodyTemplate.toString(), fragment.locationUrl)

            if (fragment.sendingEmergencyAlert) {
                fragment.sendEmergencyAlert()
            }
        }
    }
}
