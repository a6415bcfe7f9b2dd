/*
 * Reacts to a failed location-settings check for BookServiceFragment by reading the ApiException
 * status code. A resolvable failure opens the system dialog so the user can turn on location, an
 * unfixable one shows a long toast, and any other code is ignored.
 */
package app.booking.servicecentre

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class LocationSettingsFailureListener(val fragment: BookServiceFragment) : OnFailureListener {
    override fun onFailure(failure: Exception) {

        val statusCode = (failure as ApiException).statusCode
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    val resolvableApiException = failure as ResolvableApiException
                    // The user's answer is delivered to the host activity's result callback with
                    // request code 102.
                    resolvableApiException.startResolutionForResult(
                        fragment.context as Activity,
                        102
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }

            // No dialog can fix the settings in this case, so the user is pointed to the device
            // Settings instead.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Toast.makeText(
                    fragment.context,
                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
