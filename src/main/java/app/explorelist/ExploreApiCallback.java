/*
 * Receives the parsed explore list after a request and acts on the server status code. Code 200
 * posts the response to the view model's live data, code 402 resets the session and goes to login,
 * and any other code is ignored.
 */
package app.explorelist;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class ExploreApiCallback implements ApiCallback {


    public final ExploreListViewModel viewModel;
    public final BaseActivity activity;

    public ExploreApiCallback(ExploreListViewModel viewModel, BaseActivity activity) {

        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onApiSuccess(Object response, Headers otpHeader, Status serverStatus) {
        // The payload must be an ExploreListResponse, or the cast throws.
        final ExploreListResponse it = (ExploreListResponse) response;
        if (serverStatus.getCode() == 200) {
            // postValue hands the value to the main thread, so it can be called from a network
            // callback thread.
            viewModel.exploreLiveData.postValue(it);
        } else if (serverStatus.getCode() == 402) {
            SessionUtils.resetSessionAndGoToLogin(activity, viewModel.prefs);
        }
    }





}
