/*
 * Handles the buttons of the permission dialog shown by NearByActivity. Type 0 opens the system
 * app-details settings page for this package through the activity's result launcher, if any
 * activity resolves it. Type 1 only closes the dialog. Both paths dismiss the dialog and clear the
 * activity's permissionDialog reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity;

public final class NearByPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public NearByPermissionDialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The clicked button index is ignored; only the type chosen at construction decides the
        // action.
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            androidx.appcompat.app.AlertDialog dialog = ((NearByActivity) this.target).permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ((NearByActivity) this.target).permissionDialog = null;
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context applicationContext = ((NearByActivity) this.target).getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // A package URI holding this app's package name targets the settings page of this app
        // specifically.
        intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
        // resolveActivity returns null when no installed activity handles this intent, and then
        // the launch is skipped.
        ComponentName resolveActivity = intent.resolveActivity(((NearByActivity) this.target).getPackageManager());
        // The intent launches on whichever activity handles the app-details screen, and then the
        // dialog closes.
        if (resolveActivity != null) {
            ((NearByActivity) this.target).activityResultLauncher.launch(intent, null);
        }
        // Clearing the field after dismiss means a later click finds null and has no dialog left
        // to dismiss.
        androidx.appcompat.app.AlertDialog dialog = ((NearByActivity) this.target).permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ((NearByActivity) this.target).permissionDialog = null;
    }
}
