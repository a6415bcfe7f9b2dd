package app.pelravik;

import android.view.Gravity;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

/**
 * Refreshes the activity's fragment manager reference, then closes the drawer at Gravity.START.
 * It is the listener of the drawer's own Back (R.id.imageBack).
 */
public final class OpenDrawerClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;

    public OpenDrawerClickListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.fragmentManager = activity.getSupportFragmentManager();
        activity.drawerLayout.closeDrawer(Gravity.START);
    }

}
