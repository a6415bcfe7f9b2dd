/*
 * Lifecycle observer that copies the formatted address of the first place in a place lookup result
 * into the activity's search address field.
 */
package app.alerts.geofence;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.weldazo.services.api.PlaceResponse;

public final class PlaceAddressObserver implements Observer {
    public final NewAlertGeofenceActivity activity;

    public PlaceAddressObserver(NewAlertGeofenceActivity newAlertGeofenceActivity) {
        this.activity = newAlertGeofenceActivity;
    }

    @Override
    public final void onChanged(Object value) {
        NewAlertGeofenceActivity newAlertGeofenceActivity = this.activity;
        PlaceResponse placeResponse = (PlaceResponse) value;

        // A null result, or a null address on the first place, leaves the current text unchanged.
        if (placeResponse != null) {
            if (placeResponse.getPlaces().get(0).getFormattedAddress() != null) {
                newAlertGeofenceActivity.searchAddressText.setText(placeResponse.getPlaces().get(0).getFormattedAddress());
            }
        }
    }
}
