package app.dashboard.dtcu;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import app.api.callback.ApiCallback;

import okhttp3.Headers;

/**
 * Handles successful API response for dongle live data.
 * Updates ViewModel LiveData or shows error messages accordingly.
 */
public class DongleApiCallback implements ApiCallback {

    public final DashboardViewModel viewModel;  // ViewModel to update
    public final BaseActivity activity;         // Activity to show UI responses

    /**
     * Constructor for callback.
     * @param viewModel The ViewModel to update with API data.
     * @param activity The Activity for UI Toast messages.
     */
    public DongleApiCallback(DashboardViewModel viewModel, BaseActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * Called when the API call is successful.
     * @param response Raw API response object
     * @param headers HTTP headers
     * @param responseStatus API-specific response status (success/error)
     */
    @Override
    public void onApiSuccess(Object response, Headers headers, Status responseStatus) {

        // Unchecked cast; the response must be a LiveDashboardDongle or null.
        LiveDashboardDongle dongleResponse = (LiveDashboardDongle) response;

        if (responseStatus.getStatus()) {  // API successfully processed the request
            if (responseStatus.getCode() == 200) {
                try {
                    // j posts the value to observers; null is posted on every error path so
                    // observers can clear the view.
                    viewModel.dongleResult.postValue(dongleResponse);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, responseStatus.getMessage(), Toast.LENGTH_SHORT).show();
                // A toast is shown only for status true with a non-200 code; a false status posts
                // null silently.
                viewModel.dongleResult.postValue(null);
            }
        } else {
            viewModel.dongleResult.postValue(null);
        }
    }
}
