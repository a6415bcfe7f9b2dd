package app.booking.servicecentre

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

class LocationSettingsSuccessListener<TResult>  (val fragment: DealerSearchFragment) :
    OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        // Location is requested only after the settings check passes.
        fragment.requestLocation()
    }
}
