/*
 * Handles both buttons of a location-permission rationale dialog for a BookServiceFragment; one
 * class serves both, told apart by its action number.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;

import app.booking.servicecentre.BookServiceFragment;

/**
 * Buttons of the dealer step's location-permission rationale: action 0 (OK) asks for the
 * permission again, action 1 (Cancel) only closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BookServiceFragment fragment;

    public DialogButtonListener(int action, BookServiceFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both buttons clear the fragment's stored dialog, so it no longer holds one that was
        // dismissed.
        fragment.setPermissionDialog(null);
        // Any action other than 0 only closes the dialog.
        if (action == 0) {
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    fragment.getPermissionRequestCode());
        }
    }
}
