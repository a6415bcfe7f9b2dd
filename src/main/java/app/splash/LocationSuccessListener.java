/*
 * Turns a location fix into an SOS message. It builds a maps link from the latitude and longitude,
 * formats help_sos_message_body with that link, sends the message if one is pending and stops
 * location updates. A null location instead requests updates again.
 */
package app.splash;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class LocationSuccessListener implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object o) {
        SplashActivity activity = this.activity;
        Location location = (Location) o;
        if (location != null) {
            // The link is the maps query prefix followed by latitude, a comma and longitude; for
            // example, 12.5 and 45.25 end the link with q=12.5,45.25.
            StringBuilder sb = new StringBuilder();
            sb.append("http://maps.google.com/maps?q=");
            sb.append(location.getLatitude());
            sb.append(',');
            sb.append(location.getLongitude());
            activity.mapsLink = sb.toString();
            activity.sosMessage = "";
            // The message is rebuilt before the pending check, so a waiting send always uses the
            // newest link.
            activity.sosMessage = String.format(activity.getResources().getString(R.string.help_sos_message_body), new Object[]{activity.mapsLink});
            if (activity.smsPending) {
                activity.sendSosMessage();
            }
            activity.stopLocationUpdates();
            return;
        }
        // A null result leaves mapsLink and sosMessage unchanged and asks for location updates
        // rather than stopping them.
        activity.requestLocationUpdates();
    }

    public LocationSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }
}
