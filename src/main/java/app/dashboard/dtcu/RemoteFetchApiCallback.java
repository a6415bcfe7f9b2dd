package app.dashboard.dtcu;

import androidx.lifecycle.LiveData;

import app.dashboard.DashboardFlags;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import okhttp3.Headers;

/**
 * Handles API response for remote trigger commands.
 * On success, fetches remote result from Firestore using request ID.
 */
public class RemoteFetchApiCallback implements ApiCallback {

    public final DashboardViewModel viewModel;     // Shared ViewModel for state management
    public final BaseActivity activity;            // Activity context
    public final String vin;                       // Vehicle identification number
    public final String requestId;                 // Original request ID from UI

    /**
     * Constructor.
     *
     * @param viewModel  ViewModel instance
     * @param activity   BaseActivity context
     * @param vin        Vehicle VIN for Firestore reference path
     * @param requestId  Request ID for observing Firestore result
     */
    public RemoteFetchApiCallback(DashboardViewModel viewModel, BaseActivity activity, String vin, String requestId) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.vin = vin;
        this.requestId = requestId;
    }

    /**
     * Called when the API call completes.
     *
     * @param response         API response object
     * @param headers          HTTP headers (unused)
     * @param responseStatus   Status object with message and status code
     */
    @Override
    public void onApiSuccess(Object response, Headers headers, Status responseStatus) {

        // Unchecked cast; response must be a RemoteApiResponse or null.
        RemoteApiResponse remoteResponse = (RemoteApiResponse) response;
        // Cleared before branching so the connected indicator stops on every outcome.
        viewModel.view.setConnected(false); // Stop any loading indicators (if attached)

        // -------------------------------
        // Handle success response (code 200)
        // -------------------------------
        if (responseStatus != null && responseStatus.getCode() == 200) {

            // Update the remote API result LiveData (UI can observe this)
            viewModel.remoteApiResult.postValue(remoteResponse);

            // Set up a Firestore listener for real-time updates using the request ID
            LiveData liveData = DashboardViewModel.fetchRemoteResult(viewModel, activity, vin, remoteResponse.getRequestId());

            // Attach a toggle observer to handle status updates
            liveData.observe(activity,new RemoteToggleObserver(this, requestId, activity));

        } else if (responseStatus!= null && responseStatus.getCode() == 402) {

            // -------------------------------
            // Handle code 402 through the session handling
            // -------------------------------
            SessionUtils.resetSessionAndGoToLogin(activity, viewModel.preferences);

        } else if (responseStatus!= null){

            // -------------------------------
            // Handle any other API status code with error
            // -------------------------------
            DashboardFlags.remoteRequestActive = false; // Clear the remote request flag
            viewModel.view.showToastMessage(responseStatus.getMessage()); // Show error message from API
        }else{
            // A null status leaves remoteRequestActive unchanged and shows only the generic
            // message.
            viewModel.view.showToastMessage(activity.getResources().getString(R.string.erro_message)); // Show generic error message

        }
    }
}
