/*
 * Dismiss handler for the create-user dialog: a click on the attached view closes the stored
 * GenericDialog, which must be non-null when clicked.
 */
package app.features.profile.secondaryowner.view;

import android.view.View;

import app.util.GenericDialog;

public final class CreateUserDismissListener implements View.OnClickListener {
    public final GenericDialog dialog;

    @Override
    public final void onClick(View it) {
        GenericDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public CreateUserDismissListener(GenericDialog dialog) {
        this.dialog = dialog;
    }
}
