/*
 * Opens ExploreListActivity from the explore tile and detaches the shared Firestore listener
 * registration held in FirestoreListeners, if one exists.
 */
package app.pelravik;

import android.content.Intent;
import android.view.View;

import app.bundles.FirestoreListeners;

import com.google.firebase.firestore.ListenerRegistration;

import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

public final class ExploreClickListener implements View.OnClickListener {
    public final PelraVikFragment fragment;

    public ExploreClickListener(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(fragment.getActivity(), ExploreListActivity.class);
        fragment.getActivity().startActivity(intent);
        ListenerRegistration registration = FirestoreListeners.listenerRegistration;
        if (registration != null) {
            registration.remove();
            // Clearing the static field after remove means a later click finds null and skips the
            // removal.
            FirestoreListeners.listenerRegistration = null;
        }
    }

}
