/*
 * Shared stateless button handler for platform dialogs: whatever button is pressed, it dismisses
 * the DialogInterface that reported the click, so the single INSTANCE serves any number of
 * dialogs.
 */
package app.pelravik;

import android.app.Activity;
import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface it, int which) {
        Activity activity = PelraVikActivity.instance;
        it.dismiss();
    }

}
