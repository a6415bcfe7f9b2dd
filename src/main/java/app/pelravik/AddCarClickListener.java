/*
 * Starts guest registration from the add-car tile of the guest landing fragment, then records an
 * "Add car" screen view tagged Guest with the fragment's class name.
 */
package app.pelravik;

import android.content.Intent;
import android.view.View;

import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

public final class AddCarClickListener implements View.OnClickListener {
    public final PelraVikFragment fragment;

    public AddCarClickListener(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View it) {
        // getActivity() is null while the fragment is detached, so no Intent is built then.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), GuestRegisterActivity.class);
            fragment.getActivity().startActivity(intent);
        } else {
            timber.log.Timber.d(PelraVikFragment.TAG, "No context - getActivity()");
        }
        fragment.getActivity();
        // Runs after both branches, so the view is logged even when no activity was found.
        AnalyticsTracker.logScreenView(fragment.getActivity(), "Add car", "Guest", fragment.getClass().getSimpleName());
    }

}
