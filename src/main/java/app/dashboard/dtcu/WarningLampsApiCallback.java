package app.dashboard.dtcu;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import app.api.callback.ApiCallback;

import okhttp3.Headers;

/**
 * Handles the API response for warning lamps instructions.
 * On success, posts the response to the ViewModel.
 */
public class WarningLampsApiCallback implements ApiCallback {

    public final DashboardViewModel viewModel; // ViewModel for UI state
    public final BaseActivity activity; // Activity context (needed for toast)

    // Constructor
    public WarningLampsApiCallback(DashboardViewModel viewModel, BaseActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * Called when API call succeeds.
     */
    @Override
    public void onApiSuccess(Object response, Headers headers, Status responseStatus) {

        // Unchecked cast; response must be a WarningLampsInstructionResponse or null.
        WarningLampsInstructionResponse remoteResponse = (WarningLampsInstructionResponse) response;



        // Only code 200 posts to warningLampsResult; the status flag is not checked.
        if (responseStatus != null && responseStatus.getCode() == 200) {

            // Set the API result to LiveData
            viewModel.warningLampsResult.postValue(remoteResponse);



        } else if (responseStatus!= null){
            // Other codes toast the server message; a null status does nothing.
            Toast.makeText(activity, responseStatus.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
