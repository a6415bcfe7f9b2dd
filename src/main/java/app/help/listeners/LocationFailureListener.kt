/*
 * Reacts to a failed location-settings check for HelpDialogFragment. A resolvable failure opens
 * the system dialog that lets the user change the settings, and an unchangeable one shows a long
 * toast. Any other status code is ignored.
 */
package app.help.listeners

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class LocationFailureListener(private val fragment: HelpDialogFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when ((e as ApiException).statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                // Show the dialog by calling startResolutionForResult().
                val rae = e as ResolvableApiException
                // The fragment's context must be an Activity, whose onActivityResult receives the
                // outcome under request code 102.
                rae.startResolutionForResult(
                    fragment
                        .context as Activity,
                    102
                )
            } catch (sie: IntentSender.SendIntentException) {
            }
            // Here the settings cannot be changed from a dialog, so the user is only told to fix
            // them in Settings.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "Location settings are inadequate, and cannot be " +
                    "fixed here. Fix in Settings."
                Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
