package app.dashboard.dtcu;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import app.api.callback.ApiCallback;

import okhttp3.Headers;

/**
 * Handles the API response of a remote status update.
 * On success, posts the response to the ViewModel.
 */
public class RemoteStatusApiCallback implements ApiCallback {

    public final DashboardViewModel viewModel; // ViewModel for UI state
    public final BaseActivity activity; // Activity context (needed for toast)

    // Constructor
    public RemoteStatusApiCallback(DashboardViewModel viewModel, BaseActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * Called when API call succeeds.
     */
    @Override
    public void onApiSuccess(Object response, Headers headers, Status responseStatus) {

        // Unchecked cast; response must be a RemoteApiResponse or null.
        RemoteApiResponse remoteResponse = (RemoteApiResponse) response;



        // Only code 200 posts a result; the status flag is not checked.
        if (responseStatus != null && responseStatus.getCode() == 200) {

            // Set the API result to LiveData
            viewModel.remoteUpdateResult.postValue(remoteResponse);



        } else if (responseStatus!= null){
            // Other codes toast the server message; a null status is silently ignored.
            Toast.makeText(activity, responseStatus.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
