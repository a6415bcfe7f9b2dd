/*
 * Handler for the help tile: while SessionUtils reports a location disclosure count of zero it
 * shows the LocationDisclosureDialog, otherwise the GuestHelpDialogFragment, and each is given the
 * fragment's customer id.
 */
package app.pelravik;

import android.os.Bundle;
import android.view.View;

import app.util.LocationDisclosureDialog;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final PelraVikFragment fragment;

    public HelpClickListener(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View it) {
        // intValue throws if getLocationDisclosureCount returns null.
        if (SessionUtils.getLocationDisclosureCount().intValue() == 0) {
            // The disclosure dialog also gets "from" set to "PelraVik" and is shown under the tag
            // locationDisclosureDialog, on a new transaction of the activity's support fragment
            // manager.
            LocationDisclosureDialog dialog = new LocationDisclosureDialog();
            Bundle bundle = new Bundle();
            bundle.putString("primaryCustomerId", fragment.customerId);
            bundle.putString("from", "PelraVik");
            dialog.setArguments(bundle);
            androidx.fragment.app.FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            dialog.show(supportFragmentManager.beginTransaction(), "locationDisclosureDialog");
        } else {
            // Any non-zero count, negatives included, takes this branch; the help dialog gets only
            // primaryCustomerId and the tag HelpDialogFragment.
            GuestHelpDialogFragment helpFragment = new GuestHelpDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("primaryCustomerId", fragment.customerId);
            helpFragment.setArguments(bundle);
            androidx.fragment.app.FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            helpFragment.show(supportFragmentManager.beginTransaction(), "HelpDialogFragment");
        }
    }

}
