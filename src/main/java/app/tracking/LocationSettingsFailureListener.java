/*
 * Handles a failed location-settings check for VehicleTrackingFragment by status code. Status 6
 * launches the exception's resolution through the fragment's launcher, status 8502 shows a long
 * toast asking the user to fix it in Settings, and any other code gets no response.
 */
package app.tracking;

import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;

import java.util.Objects;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final VehicleTrackingFragment fragment;
    public LocationSettingsFailureListener(VehicleTrackingFragment fragmentReference) {
        this.fragment = fragmentReference;
    }
    @Override
    public final void onFailure(Exception exception) {
        VehicleTrackingFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The cast expects an ApiException, and any other exception type throws ClassCastException
        // here.
        int statusCode = ((ApiException) exception).getStatusCode();
        if (statusCode != 6) {
            if (statusCode == 8502) {
                Toast.makeText(fragment.requireActivity(), "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();

            }
        } else {
            try {
                // let the user resolve the location settings
                IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                // Wrapping the resolution's IntentSender in an IntentSenderRequest lets the
                // fragment's activity-result launcher start it and receive its result.
                androidx.activity.result.IntentSenderRequest r = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();
                fragment.launcher.launch(r, null);
            } catch (Exception e) {}
        }
    }

}
