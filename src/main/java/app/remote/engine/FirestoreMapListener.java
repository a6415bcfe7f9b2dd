/*
 * Turns a Firestore field map into a FireStoreRemoteModel through a Gson JSON tree, then posts it
 * to the owning view model's current remoteModel for its observers. It does the same work as
 * FirestoreMapCallback but implements the MapCallback interface. remoteModel must be non-null when
 * a map arrives.
 */
package app.remote.engine;

import com.google.gson.Gson;

import app.bundles.FirestoreListeners;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.util.Map;
import java.util.Objects;

public final class FirestoreMapListener implements FirestoreListeners.MapCallback {
   public final RemoteViewModel owner;

   public FirestoreMapListener(RemoteViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Map map) {
      RemoteViewModel viewModel = this.owner;
      Objects.requireNonNull(viewModel);
      // Convert the Firestore data map into the result model via JSON
      Gson converter = new Gson();
      FireStoreRemoteModel model = converter.fromJson(converter.toJsonTree(map), FireStoreRemoteModel.class);
      viewModel.remoteModel.postValue(model);
   }
}
