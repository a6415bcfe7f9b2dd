/*
 * Handles the Retrofit reply of the iWorkshop request. An HTTP-successful reply with code 200
 * passes the unwrapped data, headers and status to the ApiCallback. Other codes toast the status
 * message, and non-2xx replies go to SessionUtils.handleErrorResponse. Any exception, including
 * one thrown by the callback, becomes the generic error toast.
 */
package app.workshop;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class WorkshopResponseCallback implements retrofit2.Callback<BaseResponse<IWorkshopResponsePojo>> {
    public final ApiCallback callback;
    public final WorkshopPresenter presenter;

    public WorkshopResponseCallback(WorkshopPresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<IWorkshopResponsePojo>> call, Response<BaseResponse<IWorkshopResponsePojo>> response) {
        try {
            if (response.isSuccessful()) {
                int code = response.body().getStatus().getCode();
                if (response.isSuccessful()) {
                    if (code == 200) {
                        callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    } else {
                        presenter.showToast(response.body().getStatus().getMessage());
                    }
                }
            } else
                SessionUtils.handleErrorResponse(presenter.activity, presenter.prefs, response);
        } catch (Exception e) {
            presenter.showToast(presenter.activity.getResources().getString(R.string.erro_message));
        }
        // Placed after the try so that the dialog shown by fetchWorkshopUrl is dismissed on every
        // reply path, including the exception path.
        presenter.dismissProgress();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<IWorkshopResponsePojo>> call, Throwable throwable) {
        presenter.dismissProgress();
        presenter.showToast(throwable.getMessage());
    }
}
