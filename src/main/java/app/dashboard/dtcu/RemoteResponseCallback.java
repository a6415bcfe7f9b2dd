/*
 * Retrofit callback for remote command calls. It forwards the data to an ApiCallback only when the
 * HTTP call succeeded and the body status is true with code 200. Any other body result only shows
 * the server message as a toast, and unsuccessful HTTP responses go to
 * SessionUtils.handleErrorResponse.
 */
package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import retrofit2.Response;

/**
 * Callback for a remote command API call.
 */
public class RemoteResponseCallback implements retrofit2.Callback<BaseResponse<RemoteApiResponse>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public RemoteResponseCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    /**
     * A network failure shows the generic error string and never reaches the ApiCallback.
     */
    @Override
    public void onFailure(retrofit2.Call<BaseResponse<RemoteApiResponse>> call, Throwable t) {
        presenter.showToast(presenter.getString(R.string.erro_message));
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<RemoteApiResponse>> bodyRetrofitCall, Response<BaseResponse<RemoteApiResponse>> response) {
        try {
            if (!response.isSuccessful()) {
               SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {

                if (response.body().getStatus().getStatus()) {
                    if (response.body().getStatus().getCode() == 200) {
                        callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    } else {
                       presenter.showToast(response.body().getStatus().getMessage());
                    }
                } else {
                   // Unlike the inline callback in RemotePresenter.sendRemoteRequest, a false
                   // status is not forwarded here, so the ApiCallback's own 402 handling does not
                   // run from this path.
                   presenter.showToast(response.body().getStatus().getMessage());

                }
            }

        } catch (Exception e) {
            // A null body throws inside the try and lands here with the generic error.
            presenter.showToast(presenter.getString(R.string.erro_message));
        }
    }
}
