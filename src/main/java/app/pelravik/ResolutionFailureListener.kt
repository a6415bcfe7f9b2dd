/*
 * Handles a failed location settings check. When the failure is resolvable, it starts the system
 * resolution on the fragment's activity, and when settings cannot be changed, it shows a long
 * toast. Other status codes are ignored, and an exception that is not an ApiException throws
 * ClassCastException at the cast.
 */
package app.pelravik

import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment

class ResolutionFailureListener(private val fragment: GuestHelpDialogFragment) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when ((exception as ApiException).statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                val rae = exception as ResolvableApiException
                // The resolution result is delivered back to the activity under request code 102.
                rae.startResolutionForResult(fragment.requireActivity(), 102)
            } catch (sie: IntentSender.SendIntentException) {

            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
