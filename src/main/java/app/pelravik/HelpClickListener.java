package app.pelravik;

import android.os.Bundle;
import android.view.View;

import app.util.LocationDisclosureDialog;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment;

/**
 * Shows the location disclosure dialog while consent is 0, otherwise the help dialog; both get the
 * primary customer id.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final PelraVikFragment fragment;

    public HelpClickListener(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View it) {
        // intValue throws if getLocationConsent returns null.
        if (SessionUtils.getLocationConsent().intValue() == 0) {
            LocationDisclosureDialog dialog = new LocationDisclosureDialog();
            Bundle bundle = new Bundle();
            bundle.putString("primaryCustomerId", fragment.customerId);
            bundle.putString("from", "PelraVik");
            dialog.setArguments(bundle);
            // getActivity is not null-checked, so a detached fragment throws here.
            c0.m.d.x supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            dialog.show(new c0.m.d.a(supportFragmentManager), "locationDisclosureDialog");
        } else {
            GuestHelpDialogFragment helpFragment = new GuestHelpDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("primaryCustomerId", fragment.customerId);
            helpFragment.setArguments(bundle);
            c0.m.d.x supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            helpFragment.show(new c0.m.d.a(supportFragmentManager), "HelpDialogFragment");
        }
    }

}
