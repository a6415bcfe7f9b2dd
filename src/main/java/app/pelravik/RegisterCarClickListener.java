/*
 * Drawer menu handler on the guest activity that launches GuestRegisterActivity and tidies the
 * navigation drawer afterwards.
 */
package app.pelravik;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

/**
 * Opens guest registration, then closes the start drawer only when it reports itself open.
 */
public final class RegisterCarClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;

    public RegisterCarClickListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, GuestRegisterActivity.class));
        // Closing is skipped when the start drawer is already shut; the new activity is started
        // first either way.
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        }
    }

}
