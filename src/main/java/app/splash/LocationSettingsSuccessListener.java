/*
 * When the location settings check succeeds, calls requestLocationUpdates on the splash activity,
 * so updates begin once the settings are confirmed. The emitted value is cast to
 * LocationSettingsResponse, which must be its type.
 */
package app.splash;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object o) {
        LocationSettingsResponse response = (LocationSettingsResponse) o;
        this.activity.requestLocationUpdates();
    }

    public LocationSettingsSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }
}
