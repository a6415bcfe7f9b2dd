/*
 * Reacts to the Firestore result of a remote vehicle command. For either outcome it first deletes
 * the document held in FirestoreListeners.dashboardCallback, then removes the listener in
 * FirestoreListeners.dataCallback and sets that static to null. On success it updates the view
 * through the presenter's view model, choosing the update by command name and, for CarFinder, by
 * command key, and passing the enabled flag. On failure it shows an error message chosen from the
 * response.
 */
package app.dashboard.dtcu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.util.Collections;
import java.util.List;

import app.bundles.FirestoreListeners;
import androidx.lifecycle.Observer;

public final class RemoteCommandObserver implements Observer {
    public final RemoteVinApiCallback presenter;
    /**
     * Selects the view update on success. Only CarLockUnlock, TrunkUnlock and CarFinder change the
     * view.
     */
    public final String commandName;
    /**
     * Read only for CarFinder, where it picks among horn-lights, lights, stop and horn.
     */
    public final String commandKey;
    /**
     * Passed as the new state to the view setters. The CarFinder stop case ignores it and clears
     * the warnings instead.
     */
    public final boolean enabled;
    public final BaseActivity activity;

    public RemoteCommandObserver(RemoteVinApiCallback presenter, String commandName, String commandKey, boolean enabled, BaseActivity activity) {
        this.presenter = presenter;
        this.commandName = commandName;
        this.commandKey = commandKey;
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object res) {
        RemoteVinApiCallback presenter = this.presenter;
        String commandName = this.commandName;
        String commandKey = this.commandKey;
        boolean enabled = this.enabled;

        AppCompatActivity activity = this.activity;
        // Expects the observed LiveData to emit a non-null FireStoreRemoteModel. Another type
        // throws ClassCastException here, and null throws on the status read below.
        FireStoreRemoteModel model = (FireStoreRemoteModel) res;
        // Any value other than "success", null included, takes the failure branch.
        if ("success".equals(model.getEventStatus())) {
            // Cleanup runs before any view update, so the listener is already removed even if a
            // view call throws.
            com.google.firebase.firestore.DocumentReference reference = FirestoreListeners.dashboardCallback;
            if (reference != null) {
                reference.delete();
            }
            com.google.firebase.firestore.ListenerRegistration registration = FirestoreListeners.dataCallback;
            if (registration != null) {
                registration.remove();
                // Setting the static to null makes the null check above skip removal on any later
                // result.
                FirestoreListeners.dataCallback = null;
            }
            // A command name not listed here leaves the view unchanged, although cleanup has
            // already happened.
            switch (commandName) {
                case "CarLockUnlock":
                    timber.log.Timber.i("Lock Status --> %s", enabled);
                    timber.log.Timber.d("Lock Status REMOTE --> %s", enabled);
                    presenter.viewModel.view.setLightWarning(enabled);
                    break;

                case "TrunkUnlock":
                    presenter.viewModel.view.setTyreWarning(enabled);
                    break;

                case "CarFinder":
                    // Keys other than these four fall through without changing the view.
                    switch (commandKey) {

                        case "horn-lights":
                            presenter.viewModel.view.hideProgress();
                            presenter.viewModel.view.setBatteryWarning(enabled);
                            break;

                        case "lights":
                            presenter.viewModel.view.resetState();
                            presenter.viewModel.view.setOilWarning(enabled);
                            break;

                        case "stop":
                            presenter.viewModel.view.setEngineWarning(false);
                            presenter.viewModel.view.setOilWarning(false);
                            presenter.viewModel.view.setBatteryWarning(false);
                            // Stop turns off all three warnings that the horn-lights, lights and
                            // horn keys set, then shows the empty state.
                            presenter.viewModel.view.showEmptyState();
                            break;

                        case "horn":
                            presenter.viewModel.view.setEngineWarning(enabled);
                            presenter.viewModel.view.showRefreshing();
                            break;
                    }
                    break;
            }

        } else {

            com.google.firebase.firestore.DocumentReference reference = FirestoreListeners.dashboardCallback;
            if (reference != null) {
                reference.delete();
            }
            com.google.firebase.firestore.ListenerRegistration registration = FirestoreListeners.dataCallback;
            if (registration != null) {
                registration.remove();
                FirestoreListeners.dataCallback = null;
            }
            // Message priority: the request body's resultMsg comes first. If the body exists
            // without a message, the generic erro_message string is shown. With no body,
            // failureDescription is used, and if that is null too, the generic string is shown.
            if (model.getRequestBody() != null) {
                if (model.getRequestBody().getResultMsg() != null) {
                    timber.log.Timber.d("failed 1");
                    presenter.viewModel.view.showErrorMessage(model.getRequestBody().getResultMsg());
                } else {
                    timber.log.Timber.d("failed 2");
                    presenter.viewModel.view.showErrorMessage(activity.getResources().getString(R.string.erro_message));
                }
            } else if (model.getFailureDescription() != null) {
                timber.log.Timber.d("failed 3");
                presenter.viewModel.view.showErrorMessage(model.getFailureDescription());
            } else {
                presenter.viewModel.view.showErrorMessage(activity.getResources().getString(R.string.erro_message));
            }

        }

    }

}
