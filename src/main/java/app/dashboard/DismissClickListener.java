/*
 * A stateless dialog button listener that only dismisses the dialog it was clicked in.
 */
package app.dashboard;

import android.app.Activity;
import android.content.DialogInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance is enough because the listener keeps no state.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = DashboardMainActivity.currentActivity;
        dialogInterface.dismiss();
    }
}
