package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;
import j0.d0_2;

/**
 * Callback for the warning lamps instruction API call.
 */
public class WarningLampsInstructionCallback implements j0.f<BaseResponse<WarningLampsInstructionResponse>> {
    public final RemotePresenter presenter;
    public final ApiCallback callback;

    public WarningLampsInstructionCallback(RemotePresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    @Override
    public void onFailure(j0.d<BaseResponse<WarningLampsInstructionResponse>> call, Throwable t) {
        // Failures are logged and shown as a generic toast; the callback is not called.
        t.printStackTrace();
        presenter.showToast(presenter.getString(R.string.erro_message));
    }

    @Override
    public void onResponse(j0.d<BaseResponse<WarningLampsInstructionResponse>> bodyRetrofitCall, d0_2<BaseResponse<WarningLampsInstructionResponse>> response) {
        try {
            if (!response.c()) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.preferences, response);
            } else {

                // The callback runs only for status true and code 200; other outcomes toast the
                // server message.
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
            // Parsing errors, such as a missing body, are logged and reported with the generic
            // message.
            e.printStackTrace();
            presenter.showToast(presenter.getString(R.string.erro_message));
        }
    }
}
