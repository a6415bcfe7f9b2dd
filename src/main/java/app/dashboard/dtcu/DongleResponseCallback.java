/*
 * Retrofit callback for the dongle live-dashboard call that unwraps the BaseResponse envelope and
 * hands the result to an ApiCallback such as DongleApiCallback. Data is passed only when the body
 * status is true and its code is 200; any other body result passes null data with the status and
 * shows the status message. onResponse ends by dismissing the presenter's progress indicator,
 * whichever path it took.
 */
package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import retrofit2.Response;

import java.util.Objects;

/**
 * Callback for the dongle live dashboard API call.
 */
public class DongleResponseCallback implements retrofit2.Callback<BaseResponse<LiveDashboardDongle>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public DongleResponseCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    /**
     * The ApiCallback is not called on a transport failure, so no dongle result is posted; only
     * the progress indicator is dismissed.
     */
    @Override
    public void onFailure(retrofit2.Call<BaseResponse<LiveDashboardDongle>> call, Throwable t) {
        presenter.dismissProgress();
        t.printStackTrace();
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<LiveDashboardDongle>> bodyRetrofitCall, Response<BaseResponse<LiveDashboardDongle>> response) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {
                // An empty body makes requireNonNull throw, and the catch below turns that into
                // the generic error toast.
                if (Objects.requireNonNull(response.body()).getStatus().getStatus()) {
                    if (response.body() != null && response.body().getStatus().getCode() == 200) {
                        callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    } else {
                        callback.onApiSuccess(null, response.headers(), response.body().getStatus());
                        presenter.showToast(response.body().getStatus().getMessage());
                    }
                } else {
                    callback.onApiSuccess(null, response.headers(), response.body().getStatus());
                    presenter.showToast(response.body().getStatus().getMessage());
                }

            }

        } catch (Exception e) {
            presenter.showToast(presenter.activity.getResources().getString(R.string.erro_message));
        }
        // This sits outside the try, so progress is dismissed after handled results and after
        // exceptions alike.
        presenter.dismissProgress();
    }
}
