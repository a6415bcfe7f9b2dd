/*
 * Starts location updates on the activity once the location settings check succeeds.
 */
package app.nearby.list

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity

class LocationSettingsSuccessListener<TResult>(private val activity:NearByActivity):OnSuccessListener<TResult>{

    override fun onSuccess(response: TResult) {
        // Register this only on tasks yielding LocationSettingsResponse; any other result type
        // throws here.
        val locationSettingsResponse=response as LocationSettingsResponse;
        activity.startLocationUpdates()
    }

}
