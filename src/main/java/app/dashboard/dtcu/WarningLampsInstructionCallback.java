/*
 * Retrofit callback for the warning-lamps instruction call. It passes the data to an ApiCallback
 * such as WarningLampsApiCallback only for a successful HTTP call whose body status is true with
 * code 200. Other body results show the server message, and unsuccessful HTTP responses go to
 * SessionUtils.handleErrorResponse. Failures and exceptions print a stack trace and show the
 * generic error string.
 */
package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import retrofit2.Response;

/**
 * Callback for the warning lamps instruction API call.
 */
public class WarningLampsInstructionCallback implements retrofit2.Callback<BaseResponse<WarningLampsInstructionResponse>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public WarningLampsInstructionCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    /**
     * The ApiCallback is not called here, so this path leaves warningLampsResult unchanged.
     */
    @Override
    public void onFailure(retrofit2.Call<BaseResponse<WarningLampsInstructionResponse>> call, Throwable t) {
        t.printStackTrace();
        presenter.showToast(presenter.getString(R.string.erro_message));
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<WarningLampsInstructionResponse>> bodyRetrofitCall, Response<BaseResponse<WarningLampsInstructionResponse>> response) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {

                // The status is read before any null check, so an empty body throws and lands in
                // the catch.
                if (response.body().getStatus().getStatus()) {
                    if (response.body().getStatus().getCode() == 200) {
                        callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    } else {
                        presenter.showToast(response.body().getStatus().getMessage());
                    }
                } else {
                    presenter.showToast(response.body().getStatus().getMessage());

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            presenter.showToast(presenter.getString(R.string.erro_message));
        }
    }
}
