/*
 * Click handler that dismisses its stored GenericDialog on any click; the constructor's dialog
 * must be non-null when the click happens.
 */
package app.features.profile.emergencycontact.view;

import android.view.View;

import app.util.GenericDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final GenericDialog dialog;

    @Override
    public final void onClick(View it) {
        GenericDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DismissDialogListener(GenericDialog dialog) {
        this.dialog = dialog;
    }
}
