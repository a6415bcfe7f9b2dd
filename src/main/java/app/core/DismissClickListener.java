/*
 * A shared do-nothing listener for dialog buttons; a standard AlertDialog button still closes its
 * dialog after calling it.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissClickListener
implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
