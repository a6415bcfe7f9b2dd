// Stand-in for Google Play services location's LocationCallback (see FusedLocationProviderClient).
package com.google.android.gms.location;

/**
 * Has no onLocationAvailability here, unlike the Play services class.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
