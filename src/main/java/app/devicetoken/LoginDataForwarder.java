/*
 * Bridges an ApiCallback success into LiveData: the model is cast to LoginResponse and posted to
 * the view model's loginDataLiveData, so any other model type throws ClassCastException before
 * posting.
 */
package app.devicetoken;

import app.api.callback.ApiCallback;
import app.car.model.LoginResponse;

import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class LoginDataForwarder implements ApiCallback {
    public final PushTokenViewModel viewModel;

    public LoginDataForwarder(PushTokenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onApiSuccess(Object model, Headers headers, Status status) {
        LoginResponse response = (LoginResponse) model;
        viewModel.loginDataLiveData.postValue(response);
    }
}
