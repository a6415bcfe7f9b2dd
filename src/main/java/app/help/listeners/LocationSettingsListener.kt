/*
 * Once the location-settings check succeeds, meaning the device settings already satisfy the
 * request, asks HelpDialogFragment to request a location.
 */
package app.help.listeners

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class LocationSettingsListener(private val fragment: HelpDialogFragment) :
    OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
        fragment.requestLocation()
    }
}
