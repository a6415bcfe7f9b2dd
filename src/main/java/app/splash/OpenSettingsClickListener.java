/*
 * Dialog button handler that opens this app's page in the system settings, so permissions can be
 * changed there, and then closes the permission dialog.
 */
package app.splash;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from the app's own package name points the settings action at this
        // app's entry rather than a general list.
        intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));

        // resolveActivity returns null when no screen handles the request.
        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
        // Opens the page whenever some settings screen handles it.
        if (cn != null) {
            // The page is launched through the activity's result launcher, so the return from
            // settings goes to that launcher's callback and not to onActivityResult.
            activity.activityResultLauncher.launch(intent, null);
        }
        // The dialog is dismissed and cleared whether or not a settings screen was found, so
        // permissionDialog must be non-null on entry.
        activity.permissionDialog.dismiss();
        activity.permissionDialog = null;
    }

    public OpenSettingsClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
