/*
 * View click handler that closes the GenericDialog it was created with; each click calls dismiss
 * on that one dialog.
 */
package app.pelravik;

import android.app.Activity;
import android.view.View;

import app.util.GenericDialog;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final GenericDialog dialog;

    public DismissDialogClickListener(GenericDialog dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View it) {
        Activity activity = PelraVikActivity.instance;
        dialog.dismiss();
    }

}
