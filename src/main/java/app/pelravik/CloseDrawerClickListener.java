package app.pelravik;

import android.view.Gravity;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

/**
 * Opens the drawer at Gravity.START from the menu button (R.id.imageMenu); the call is wrapped so
 * a throwing drawer never crashes the click.
 */
public final class CloseDrawerClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;

    public CloseDrawerClickListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Opens the start drawer; any failure is ignored
        try {
            activity.drawerLayout.openDrawer(Gravity.START);
        } catch (Exception e) {}
    }

}
