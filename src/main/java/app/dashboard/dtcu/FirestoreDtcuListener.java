/*
 * Turns a raw Firestore data map into a FireStoreRemoteModel and publishes it to the dashboard
 * view model's firestoreResult LiveData. The map passes through Gson twice: first into a JSON
 * tree, which is logged, then from that tree into the model class.
 */
package app.dashboard.dtcu;

import app.bundles.FirestoreListeners;

import com.google.gson.JsonElement;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.util.Map;

import shared.state.SharedState;

public final class FirestoreDtcuListener implements FirestoreListeners.DataCallback {
    public final DashboardViewModel presenter;

    public FirestoreDtcuListener(DashboardViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Map map) {
        DashboardViewModel presenter = this.presenter;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Building the tree first lets the same JSON be logged before it is parsed.
        JsonElement element = gson.toJsonTree(map);
        timber.log.Timber.d("Firebase dtcu element --> %s", element.toString());
        Object cast = ((FireStoreRemoteModel) SharedState.wrapperType(FireStoreRemoteModel.class).cast(gson.fromJson(element,
                FireStoreRemoteModel.class)));
        FireStoreRemoteModel fireStoreRemoteModel = (FireStoreRemoteModel) cast;
        // postValue hands the model over to the main thread, so this callback may run on any
        // thread.
        presenter.firestoreResult.postValue(fireStoreRemoteModel);
    }
}
