// Stand-in for Google Play services location's LocationServices: the clients answer from
// Android's LocationManager (no Play services app here; Robolectric shadows LocationManager).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
