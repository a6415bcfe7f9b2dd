/*
 * Turns a Firestore field map into a FireStoreRemoteModel by going through a Gson JSON tree, then
 * posts it to the owning view model's current remoteModel. postValue may be called from any
 * thread, and observers receive the value on the main thread. remoteModel must already be set, or
 * the post throws.
 */
package app.remote.engine;

import com.google.gson.Gson;

import app.bundles.FirestoreListeners;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.util.Map;
import java.util.Objects;

public final class FirestoreMapCallback implements FirestoreListeners.DataCallback {
   public final RemoteViewModel owner;

   public FirestoreMapCallback(RemoteViewModel owner) {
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
