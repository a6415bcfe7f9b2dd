/*
 * Finishes the token-storing request of a login: on success it logs the customer and VIN it was
 * built with and passes the server's answer on to the view model's logoutLiveData.
 */
package app.devicetoken;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

/**
 * Called after a login once the Firebase token of the first vehicle's customer is stored; it
 * publishes the answer on the view model's logout live data, which LoginPresenter observes.
 */
public class FirebaseTokenLoginCallback implements ApiCallback {
    public final PushTokenViewModel viewModel;
    public final BaseActivity activity;
    public final String vinNumber;
    public final String customerId;

    public FirebaseTokenLoginCallback(PushTokenViewModel viewModel, BaseActivity activity, String vinNumber, String customerId) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.vinNumber = vinNumber;
        this.customerId = customerId;
    }

    @Override
    public void onApiSuccess(Object response, Headers headers, Status status) {
        timber.log.Timber.d("Firebase token stored for customer %s, vehicle %s", customerId, vinNumber);
        // The cast assumes the API layer delivers a BaseResponse; postValue hands it to the main
        // thread, and if two answers are posted before that runs, observers see only the later
        // one.
        viewModel.logoutLiveData.postValue((BaseResponse) response);
    }
}
