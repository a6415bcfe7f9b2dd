package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.booking.servicecentre.BookServiceFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for the permission dialog in BookServiceFragment; type picks the button and
 * target must be that fragment.
 */
public final class AppDetailsDialogClickListener implements DialogInterface.OnClickListener {
    // 0: open the app details settings, 1: dismiss the dialog
    public final int type;
    public final Object target;

    public AppDetailsDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        if (type == 0) {
            // The intent opens this app's page in system settings, identified by a "package:" URI
            // built from the package name.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Context requireContext = ((BookServiceFragment) this.target).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
            Context applicationContext = requireContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "this.requireContext().applicationContext");
            intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
            Activity requireActivity = ((BookServiceFragment) this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
            // resolveActivity returns null when no activity matches; the launcher runs whenever
            // some activity handles the app-details screen, and the dialog is dismissed either way.
            ComponentName resolveActivity = intent.resolveActivity(requireActivity.getPackageManager());
            if (resolveActivity != null) {
                ((BookServiceFragment) this.target).getLocationPermissionLauncher().launch(intent, null);
            }
            // The dialog is dismissed in both branches. The field is kept, so later calls dismiss
            // the same instance again.
            androidx.appcompat.app.AlertDialog alertDialog = ((BookServiceFragment) this.target).getPermissionDialog();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } else if (type == 1) {
            androidx.appcompat.app.AlertDialog alertDialog = ((BookServiceFragment) this.target).getPermissionDialog();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
