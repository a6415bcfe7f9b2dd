package app.splash;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

/**
 * Opens this app's details page in system settings.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));

        // resolveActivity may return null, which would throw here.
        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
        // Opens the page only when the standard settings screen handles it.
        if ((cn.getPackageName().equals("com.android.settings")) && (cn.getClassName().equals("com.android.settings.applications.InstalledAppDetails"))) {
            activity.activityResultLauncher.launch(intent, null);
        }
        // Clears the reference so the dialog can be created again.
        activity.permissionDialog.dismiss();
        activity.permissionDialog = null;
    }

    public OpenSettingsClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
