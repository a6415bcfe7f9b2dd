/*
 * Once the location settings check succeeds, it asks the fragment to request a location. The
 * response is only cast, and nothing in it is read.
 */
package app.pelravik

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment

class LocationSettingsSuccessListener<TResult>(private val fragment: GuestHelpDialogFragment) : OnSuccessListener<TResult?> {

    override fun onSuccess(locationSettingsResponse: TResult?) {
        locationSettingsResponse as LocationSettingsResponse?

        fragment.requestLocation()
    }
}
