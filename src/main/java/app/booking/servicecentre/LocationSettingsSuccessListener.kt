/*
 * Once the location-settings check passes, asks BookServiceFragment to request the location; the
 * response contents are not used.
 */
package app.booking.servicecentre

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

class LocationSettingsSuccessListener(val fragment: BookServiceFragment) :
    OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        fragment.requestLocation()
    }
}
