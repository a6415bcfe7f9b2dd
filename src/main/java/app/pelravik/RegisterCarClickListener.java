package app.pelravik;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

/**
 * Opens guest registration, then closes the start drawer (8388611) only when o reports it open.
 */
public final class RegisterCarClickListener implements View.OnClickListener {
    public final PelraVikActivity activity;

    public RegisterCarClickListener(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, GuestRegisterActivity.class));
        if (activity.drawerLayout.isDrawerOpen(8388611)) {
            activity.drawerLayout.closeDrawer(8388611);
        }
    }

}
