/*
 * Routes a workshop ApiCallback result by status code. Code 200 posts the IWorkshopResponsePojo to
 * workshopLiveData. Code 402 resets the session with the view model's injected prefs and returns
 * to login. Any other code is ignored. The cast runs first, so a model of another type throws
 * before any code check.
 */
package app.workshop;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class WorkshopApiCallback implements ApiCallback {
    public final WorkshopViewModel viewModel;
    public final BaseActivity activity;

    public WorkshopApiCallback(WorkshopViewModel viewModel, BaseActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onApiSuccess(Object model, Headers headers, Status status) {
        IWorkshopResponsePojo response = (IWorkshopResponsePojo) model;
        if (status.getCode() == 200)
            viewModel.workshopLiveData.postValue(response);
        else if (status.getCode() == 402)
            SessionUtils.resetSessionAndGoToLogin(activity, viewModel.prefs);
    }
}
