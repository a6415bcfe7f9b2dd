/*
 * Static helpers for runtime permissions. The permission groups are fixed arrays, and storage and
 * location each have a request method and a check method. Request results come back to the
 * activity's onRequestPermissionsResult under the request codes used here.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class Permissions {

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    /**
     * Neither this array nor CONTACTS_PERMISSIONS is requested by any method here.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(Activity activity) {
        // Request code 0 marks the storage request in onRequestPermissionsResult.
        androidx.core.app.ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 0);
    }

    public static boolean hasStoragePermission(Context context) {
        return (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestLocationPermission(Activity activity) {
        // Request code 1 marks the location request; both fine and coarse are asked for.
        androidx.core.app.ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 1);
    }

    public static boolean hasLocationPermission(Context context) {
        // Checks only fine location, so a user who granted only coarse location gets false.
        return (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

}
