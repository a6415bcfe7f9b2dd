package app.pelravik;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

/**
 * Refreshes the activity's fragment manager reference, then calls the drawer with gravity 8388611
 * (Gravity.START).
 */
public final class OpenDrawerClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;

    public OpenDrawerClickListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.fragmentManager = activity.getSupportFragmentManager();
        activity.drawerLayout.closeDrawer(8388611);
    }

}
