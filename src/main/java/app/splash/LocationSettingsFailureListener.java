/*
 * Handles a failed location settings check on the splash screen by its status code. For code 6, it
 * starts the API's resolution flow, whose result returns to the activity with request code 102.
 * For SETTINGS_CHANGE_UNAVAILABLE, it shows a long toast that sends the user to Settings, and any
 * other code is dropped.
 */
package app.splash;

import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    @Override
    public final void onFailure(Exception e) {
        SplashActivity activity = this.activity;
        // The exception must be an ApiException, or this cast throws before any case is chosen.
        switch (((ApiException) e).getStatusCode()) {
            case 6:
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 102);
                    return;
                } catch (IntentSender.SendIntentException sendEx) {
                    // If the resolution intent cannot be sent, the listener returns without
                    // telling the user, and the settings stay unresolved.
                    return;
                }
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(activity,
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    public LocationSettingsFailureListener(SplashActivity activity) {
        this.activity = activity;
    }
}
