package app.devicetoken;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the result of a push-token update. Only a code of 200 reaches the callback.
 */
public class PushTokenCallback implements j0.f<BaseResponse> {
    public final ApiCallback callback;
    public final LoginPresenter presenter;

    public PushTokenCallback(LoginPresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponse(j0.d<BaseResponse> call, d0_2<BaseResponse> response) {
        if (response.c()) {
            try {
                // A missing body, status or code skips handling without any toast.
                if (response.b != null && response.b.getStatus() != null && response.b.getStatus().getCode() != null) {
                    int code = response.b.getStatus().getCode();
                    if (code == 200)
                        callback.onApiSuccess(response.b, response.b(), response.b.getStatus());
                    else if (response.b != null && response.b.getStatus() != null && response.b.getStatus().getMessage() != null)
                        presenter.showToast(response.b.getStatus().getMessage());
                    else
                        presenter.showToast(presenter.activity.getString(R.string.erro_message));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A response where response.c() is false is expected to carry a JSON body with
            // "error_description". Failures to read or parse it are only printed.
            JSONObject jObjError;
            try {
                l0.a.a.a("Push Notification Token - Response is NOT successful");
                jObjError = new JSONObject(response.c.string());
                presenter.showToast(jObjError.getString("error_description"));
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(j0.d<BaseResponse> call, Throwable throwable) {
        // A transport failure is only logged, and the user sees nothing.
        l0.a.a.b("pushNotificationToken onFailure --> %s", throwable.getMessage());
    }
}
