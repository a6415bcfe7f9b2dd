/*
 * Handles the two buttons of the dialog held by GuestHelpDialogFragment, with type picking the
 * button and target being that fragment. Type 0 asks the system to open this app's own details
 * settings page through the fragment's activity result launcher. Both types then dismiss the
 * dialog and clear the fragment's reference to it with setAlertDialog(null).
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GuestHelpDialogClickListener implements DialogInterface.OnClickListener {
    // 0: open the app details settings, 1: dismiss the dialog
    public final int type;
    /**
     * Cast to GuestHelpDialogFragment on every use, so any other target class throws
     * ClassCastException when a button is pressed.
     */
    public final Object target;

    public GuestHelpDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        if (type == 0) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Context requireContext = ((GuestHelpDialogFragment) this.target).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
            Context applicationContext = requireContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "this.requireContext().applicationContext");
            // Uri.fromParts builds "package:" followed by the app's own package name, which names
            // the app whose details screen is requested.
            intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
            Activity requireActivity = ((GuestHelpDialogFragment) this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
            // A null result from resolveActivity means no screen handles the request, so nothing
            // is launched and the dialog is just dismissed.
            ComponentName resolveActivity = intent.resolveActivity(requireActivity.getPackageManager());
            // Settings opens whenever some activity handles the app details request.
            if (resolveActivity != null) {
                ((GuestHelpDialogFragment) this.target).getActivityResultLauncher().launch(intent, null);
            }
            // The dialog is dismissed and its reference cleared even when no settings screen could
            // be launched.
            androidx.appcompat.app.AlertDialog alertDialog = ((GuestHelpDialogFragment) this.target).getAlertDialog();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ((GuestHelpDialogFragment) this.target).setAlertDialog(null);
        } else if (type == 1) {
            // This button skips settings entirely but releases the dialog the same way, so the
            // fragment ends with a null dialog in both cases.
            androidx.appcompat.app.AlertDialog alertDialog = ((GuestHelpDialogFragment) this.target).getAlertDialog();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ((GuestHelpDialogFragment) this.target).setAlertDialog(null);
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
