// Stand-in for Google Play services location's LocationSettingsStatusCodes: the two codes the app
// checks (RESOLUTION_REQUIRED is CommonStatusCodes' own; 8502 is the one the app names).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
