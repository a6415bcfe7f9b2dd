package app.explorelist;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

/**
 * Sends a successful 200 body on to the ApiCallback; every other result ends in a toast or the
 * shared error handling.
 */
public class ExploreListCallback implements j0.f<BaseResponse<ExploreListResponse>> {
    public final ExploreListPresenter presenter;
    public final ApiCallback apiCallback;

    public ExploreListCallback(ExploreListPresenter presenter, ApiCallback apiCallback) {
        this.presenter = presenter;
        this.apiCallback = apiCallback;
    }

    @Override
    public void onFailure(j0.d<BaseResponse<ExploreListResponse>> call, Throwable t) {
        presenter.dismissProgress();
        presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(j0.d<BaseResponse<ExploreListResponse>> call, d0_2<BaseResponse<ExploreListResponse>> response) {
        try {
            // An unsuccessful HTTP response goes to the shared error handler, not to a toast here.
            if (!response.c()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.prefs, response);
            } else if (response.c()) {
                // A successful response with a null body is ignored quietly apart from closing the
                // progress indicator.
                if (response.b != null) {
                    if (response.b.getStatus().getCode() == 200) {
                        apiCallback.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                    } else {
                        presenter.showToast(response.b.getStatus().getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown while handling the response becomes a generic error toast.
            presenter.showToast(presenter.activity.getResources().getString(R.string.erro_message));
        }
        // Runs on every path except failure, which closes the progress indicator itself.
        presenter.dismissProgress();
    }
}
