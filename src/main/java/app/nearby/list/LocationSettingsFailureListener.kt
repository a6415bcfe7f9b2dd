/*
 * Reacts to a failed location settings check for NearByActivity. When the user can resolve the
 * problem, it shows the system resolution dialog, and the activity receives the result under
 * request code 0x66. When settings cannot be changed, it only logs a message. All other status
 * codes are ignored.
 */
package app.nearby.list

import android.content.IntentSender

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity

class LocationSettingsFailureListener(private val activity:NearByActivity):OnFailureListener{

    override fun onFailure(failure: Exception) {
        // Assumes every failure is an ApiException; any other exception type makes this cast
        // throw.
        when ((failure as ApiException).statusCode) {

            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val rae = failure as ResolvableApiException
                    rae.startResolutionForResult(activity, 0x66)
                } catch (sie: IntentSender.SendIntentException) {

                }

            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage:String=activity.getString(R.string.location_settings_change_text);
                timber.log.Timber.i(errorMessage)
            }

        }
    }

}
