/*
 * Click listener that cancels the dialog it was built with; ShowGeofenceDialogListener attaches it
 * to the dialog's Cancel text.
 */
package app.alerts.geofence;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
