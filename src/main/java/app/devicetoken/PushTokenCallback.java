/*
 * Handles the Retrofit reply of the push-token registration. An HTTP-successful reply whose body,
 * status and status code are all non-null is checked further. Code 200 forwards the body, headers
 * and status to the ApiCallback. Any other code toasts the status message, or the generic
 * erro_message string when that message is null. An HTTP-successful reply missing any of those
 * parts is dropped silently. Non-2xx replies toast error_description from the JSON error body, and
 * network failures are only logged.
 */
package app.devicetoken;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenCallback implements retrofit2.Callback<BaseResponse> {
    public final ApiCallback callback;
    public final LoginPresenter presenter;

    public PushTokenCallback(LoginPresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            try {
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().getCode() != null) {
                    int code = response.body().getStatus().getCode();
                    if (code == 200)
                        callback.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
                    else if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().getMessage() != null)
                        presenter.showToast(response.body().getStatus().getMessage());
                    else
                        presenter.showToast(presenter.activity.getString(R.string.erro_message));
                }
            } catch (Exception e) {
                // Exceptions from the callback or the toast end here and are only printed, so they
                // never reach Retrofit.
                e.printStackTrace();
            }
        } else {
            JSONObject jObjError;
            try {
                timber.log.Timber.d("Push Notification Token - Response is NOT successful");
                jObjError = new JSONObject(response.errorBody().string());
                presenter.showToast(jObjError.getString("error_description"));
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable throwable) {
        timber.log.Timber.i("pushNotificationToken onFailure --> %s", throwable.getMessage());
    }
}
