/*
 * Handles the Firestore result of a remote toggle command for the fetch API callback. Each result
 * first deletes the shared FirestoreListeners.dashboardCallback document, then removes
 * FirestoreListeners.dataCallback and sets it to null. On success the named command's view states
 * are switched off; on failure an error message is shown, taken from the response where one is
 * present.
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

public final class RemoteToggleObserver implements Observer {
    public final RemoteFetchApiCallback presenter;
    /**
     * Chooses which pair of view states is reset on success. Names other than lights, horn and
     * horn-lights leave the view unchanged.
     */
    public final String commandName;
    public final BaseActivity activity;


    public RemoteToggleObserver(RemoteFetchApiCallback presenter, String commandName, BaseActivity activity) {
        this.presenter = presenter;
        this.commandName = commandName;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object res) {
        RemoteFetchApiCallback presenter = this.presenter;
        String commandName = this.commandName;
        AppCompatActivity activity = this.activity;
        // Expects a non-null FireStoreRemoteModel; any other value throws before cleanup runs.
        FireStoreRemoteModel model = (FireStoreRemoteModel) res;
        // Anything other than "success", null included, is treated as failure.
        if ("success".equals(model.getEventStatus())) {
            com.google.firebase.firestore.DocumentReference reference = FirestoreListeners.dashboardCallback;
            if (reference != null) {
                reference.delete();
            }
            com.google.firebase.firestore.ListenerRegistration registration = FirestoreListeners.dataCallback;
            if (registration != null) {
                registration.remove();
                FirestoreListeners.dataCallback = null;
            }

            // Every case passes false, so a successful toggle clears states and never sets them.
            switch (commandName) {
                case "lights":
                    presenter.viewModel.view.setOilWarning(false);
                    presenter.viewModel.view.setFuelWarning(false);
                    break;

                case "horn":
                    presenter.viewModel.view.setEngineWarning(false);
                    presenter.viewModel.view.setDoorWarning(false);
                    break;
                case "horn-lights":
                    presenter.viewModel.view.setBatteryWarning(false);
                    presenter.viewModel.view.setLoading(false);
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
            // The request body's resultMsg wins. A body without one falls back to the generic
            // string even when failureDescription is set, because failureDescription is read only
            // when there is no body.
            if (model.getRequestBody() != null) {
                if (model.getRequestBody().getResultMsg() != null)
                    presenter.viewModel.view.showErrorMessage(model.getRequestBody().getResultMsg());
                else
                    presenter.viewModel.view.showErrorMessage(activity.getResources().getString(R.string.erro_message));

            } else if (model.getFailureDescription() != null) {
                presenter.viewModel.view.showErrorMessage(model.getFailureDescription());
            } else {
                presenter.viewModel.view.showErrorMessage(activity.getResources().getString(R.string.erro_message));
            }
        }
    }


}
