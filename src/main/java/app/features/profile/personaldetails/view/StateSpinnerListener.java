/*
 * Bridges the spinner's Listener interface to the personal details fragment, so the fragment
 * receives selections without implementing that interface itself.
 */
package app.features.profile.personaldetails.view;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.utility.SearchableStateSpinner;

/**
 * Passes the state picked in the spinner on to the personal details fragment.
 */
public final class StateSpinnerListener implements SearchableStateSpinner.Listener {
    public final ProfilePersonalDetailsFragment fragment;

    public StateSpinnerListener(ProfilePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, int key, String value) {
        // Position, key and value are passed on in the same order, with no checks or mapping in
        // between.
        fragment.onStateSelected(position, key, value);
    }
}
