/*
 * Exit button handler for the splash permission dialog: it dismisses the dialog, clears the
 * activity's reference to it and finishes the activity.
 */
package app.splash;

import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class DismissExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity activity = this.activity;
        activity.permissionDialog.dismiss();
        // The field is nulled after dismissal so it no longer points at a closed dialog;
        // permissionDialog must be non-null on entry.
        activity.permissionDialog = null;
        activity.finish();
    }

    public DismissExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }
}
