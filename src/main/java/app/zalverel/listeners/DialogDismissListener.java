/*
 * The dialog is fixed at construction, so a listener dismisses that dialog whichever view it is
 * set on.
 */
package app.zalverel.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when its button is tapped.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
