/*
 * Reports the outcome of a personal details request to the user: each emitted BaseResponse has its
 * status message shown as a short toast on the fragment's activity and also written to the debug
 * log.
 */
package app.features.profile.personaldetails.view;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class PersonalDetailsResponseObserver implements Observer {
    public final ProfilePersonalDetailsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        BaseResponse baseResponse = (BaseResponse) t;
        // The response must carry a non-null status, since getStatus() is dereferenced here and
        // again in the log line below.
        Toast.makeText(this.fragment.getActivity(), baseResponse.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        timber.log.Timber.d("baseResponse==%s", baseResponse.getStatus().getMessage());
    }

    public PersonalDetailsResponseObserver(ProfilePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
