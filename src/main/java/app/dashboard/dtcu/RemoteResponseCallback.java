package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import j0.d0_2;

/**
 * Callback for a remote command API call.
 */
public class RemoteResponseCallback implements j0.f<BaseResponse<RemoteApiResponse>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public RemoteResponseCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    @Override
    public void onFailure(j0.d<BaseResponse<RemoteApiResponse>> call, Throwable t) {
        presenter.showToast(presenter.getString(R.string.erro_message));
    }

    @Override
    public void onResponse(j0.d<BaseResponse<RemoteApiResponse>> bodyRetrofitCall, d0_2<BaseResponse<RemoteApiResponse>> response) {
        try {
            // Non-success HTTP responses are handled by the session utility rather than the
            // callback.
            if (!response.c()) {
               SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {

                // Only status true with code 200 reaches the callback; every other outcome is a
                // toast of the server message.
                if (response.b.getStatus().getStatus()) {
                    if (response.b.getStatus().getCode() == 200) {
                        callback.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                    } else {
                       presenter.showToast(response.b.getStatus().getMessage());
                    }
                } else {
                   presenter.showToast(response.b.getStatus().getMessage());

                }
            }

        } catch (Exception e) {
            // Any exception while reading the body, such as a null body, ends in the generic error
            // toast.
            presenter.showToast(presenter.getString(R.string.erro_message));
        }
    }
}
