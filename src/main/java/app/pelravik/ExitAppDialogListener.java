/*
 * Dialog button handler that calls finishAffinity, closing the guest activity together with the
 * activities beneath it in the task that share its affinity.
 */
package app.pelravik;

import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

public final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final PelraVikActivity activity;

    public ExitAppDialogListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) { activity.finishAffinity(); }

}
