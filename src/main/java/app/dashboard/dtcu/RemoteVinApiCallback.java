package app.dashboard.dtcu;

import androidx.lifecycle.LiveData;

import app.dashboard.DashboardFlags;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import okhttp3.Headers;

/**
 * Callback for a remote command request.
 * On success, uses the returned request ID to observe the command result in Firestore.
 */
public class RemoteVinApiCallback implements ApiCallback {

    public final DashboardViewModel viewModel;     // ViewModel that holds view state
    public final BaseActivity activity;            // Activity context
    public final String vin;                       // Vehicle identification number
    public final String requestId;                 // Request ID passed on to the observer
    public final String remoteKey;                 // Remote command key used in request
    public final boolean refresh;                  // Refresh flag passed on to the observer

    /**
     * Constructor to initialize all required context for callback.
     *
     * @param viewModel The ViewModel instance for UI state updates.
     * @param activity The Activity to show Toasts and handle results.
     * @param vin Vehicle VIN for Firestore reference path.
     * @param requestId Request ID passed on to the result observer.
     * @param remoteKey Type of remote operation.
     * @param refresh Refresh flag passed on to the result observer.
     */
    public RemoteVinApiCallback(DashboardViewModel viewModel, BaseActivity activity, String vin, String requestId, String remoteKey, boolean refresh) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.vin = vin;
        this.requestId = requestId;
        this.remoteKey = remoteKey;
        this.refresh = refresh;
    }

    /**
     * Called when the API call is successful.
     * Parses the server response and sets up a Firestore observer for real-time status.
     *
     * @param response Raw API response object
     * @param headers HTTP response headers
     * @param responseStatus API-specific status (status code & message)
     */
    @Override
    public void onApiSuccess(Object response, Headers headers, Status responseStatus) {

        RemoteApiResponse remoteResponse = (RemoteApiResponse) response;
        // Cleared before branching so the connected indicator stops on every outcome.
        viewModel.view.setConnected(false);  // Indicate API call finished

        // Status true and code 200 starts a Firestore observer for the returned request ID.
        if (responseStatus.getStatus()) {
            if (responseStatus.getCode() == 200) {
                // Valid response — we can now use request ID to observe updates.
                timber.log.Timber.d("Request Id---> %s", remoteResponse.getRequestId());

                // Fetch the result live from Firestore using the request ID
                LiveData liveData = DashboardViewModel.fetchRemoteResult(viewModel, activity, vin, remoteResponse.getRequestId());

                // Observe the Firestore result and update UI state
                liveData.observe(activity,new RemoteCommandObserver(this, requestId, remoteKey, refresh, activity));

            } else if (responseStatus.getCode() == 402) {
                // Code 402 is handed over to the session handling
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.preferences);
            } else {
                // Other errors — show the message, clear the remote request flag
                DashboardFlags.remoteRequestActive = false;
                viewModel.view.showToastMessage(responseStatus.getMessage());
            }
        } else {
            // Error status — show the message, clear the remote request flag
            DashboardFlags.remoteRequestActive = false;
            viewModel.view.showToastMessage(responseStatus.getMessage());
        }

        // Update ViewModel LiveData with API response
        viewModel.remoteApiResult.postValue(remoteResponse);
    }
}
