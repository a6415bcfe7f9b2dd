package app.features.profile.personaldetails.view;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.utility.SearchableStateSpinner;

/**
 * Holds the personal details fragment and implements no listener callbacks of its own.
 */
public final class StateSpinnerListener implements SearchableStateSpinner.Listener {
    public final ProfilePersonalDetailsFragment fragment;

    public StateSpinnerListener(ProfilePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
