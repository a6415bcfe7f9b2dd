/*
 * Handles the Retrofit result of the explore list request for the presenter. Network failures show
 * their message, and non-2xx responses go to the shared error handler. A body with status 200
 * passes its data, headers and status to the ApiCallback, and other status codes show the server's
 * message. The progress indicator is dismissed at the end of each path.
 */
package app.explorelist;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class ExploreListCallback implements retrofit2.Callback<BaseResponse<ExploreListResponse>> {
    public final ExploreListPresenter presenter;
    public final ApiCallback apiCallback;

    public ExploreListCallback(ExploreListPresenter presenter, ApiCallback apiCallback) {
        this.presenter = presenter;
        this.apiCallback = apiCallback;
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<ExploreListResponse>> call, Throwable t) {
        presenter.dismissProgress();
        presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<ExploreListResponse>> call, Response<BaseResponse<ExploreListResponse>> response) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.prefs, response);
            } else if (response.isSuccessful()) {
                // A successful response with no body does nothing beyond dismissing the progress
                // indicator.
                if (response.body() != null) {
                    if (response.body().getStatus().getCode() == 200) {
                        apiCallback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    } else {
                        presenter.showToast(response.body().getStatus().getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown above, such as from a body without a status, shows a generic
            // error message instead.
            presenter.showToast(presenter.activity.getResources().getString(R.string.erro_message));
        }
        // Kept outside the try, so it also runs after an exception has been caught.
        presenter.dismissProgress();
    }
}
