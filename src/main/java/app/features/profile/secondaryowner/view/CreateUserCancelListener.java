/*
 * Cancel handler for the create-user dialog: any click dismisses the GenericDialog given to the
 * constructor, which must be non-null at that point.
 */
package app.features.profile.secondaryowner.view;

import android.view.View;

import app.util.GenericDialog;

public final class CreateUserCancelListener implements View.OnClickListener {
    public final GenericDialog dialog;

    @Override
    public final void onClick(View it) {
        GenericDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public CreateUserCancelListener(GenericDialog dialog) {
        this.dialog = dialog;
    }
}
