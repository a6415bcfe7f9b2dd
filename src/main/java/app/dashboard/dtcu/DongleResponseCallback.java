package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import j0.d0_2;

import java.util.Objects;

/**
 * Callback for the dongle live dashboard API call.
 */
public class DongleResponseCallback implements j0.f<BaseResponse<LiveDashboardDongle>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public DongleResponseCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    @Override
    public void onFailure(j0.d<BaseResponse<LiveDashboardDongle>> call, Throwable t) {
        presenter.dismissProgress();
        t.printStackTrace();
    }

    @Override
    public void onResponse(j0.d<BaseResponse<LiveDashboardDongle>> bodyRetrofitCall, d0_2<BaseResponse<LiveDashboardDongle>> response) {
        try {
            // A non-success HTTP response goes to the shared session error handling and never
            // reaches the callback.
            if (!response.c()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {
                // requireNonNull throws on a missing body; the catch below turns that into the
                // generic error toast.
                if (Objects.requireNonNull(response.b).getStatus().getStatus()) {
                    if (response.b != null && response.b.getStatus().getCode() == 200) {
                        callback.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                    } else {
                        // Non-200 or false status still reaches the callback with null data, so
                        // observers can clear state, plus a toast of the server message.
                        callback.onApiSuccess(null, response.b(), response.b.getStatus());
                        presenter.showToast(response.b.getStatus().getMessage());
                    }
                } else {
                    callback.onApiSuccess(null, response.b(), response.b.getStatus());
                    presenter.showToast(response.b.getStatus().getMessage());
                }

            }

        } catch (Exception e) {
            presenter.showToast(presenter.activity.getResources().getString(R.string.erro_message));
        }
        // Runs after every response path, including the caught exception, so the progress
        // indicator is always dismissed.
        presenter.dismissProgress();
    }
}
