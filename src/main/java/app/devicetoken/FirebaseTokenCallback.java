/*
 * Handles the reply to a Retrofit call that returns a BaseResponse. On HTTP success with status
 * code 200, the firebaseToken response header is encrypted through SecureStorage using the
 * presenter's activity and saved under the FirebaseToken key of SessionUtils.mainPrefs. The body,
 * headers and status then go to the ApiCallback. Any other status code shows the status message as
 * a presenter toast, and a network failure toasts the throwable's message.
 */
package app.devicetoken;

import app.api.callback.ApiCallback;
import app.util2.AppUtils;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same token handling as fetchFirebaseToken, but it reports to an ApiCallback.
 */
public class FirebaseTokenCallback implements retrofit2.Callback<BaseResponse> {
    public final ApiCallback callback;
    public final LoginPresenter presenter;

    public FirebaseTokenCallback(LoginPresenter presenter, ApiCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            int code = response.body().getStatus().getCode();
            if (code == 200) {
                String encryptedToken = SecureStorage.encrypt(presenter.activity, response.headers().get("firebaseToken"));
                AppUtils.saveString(SessionUtils.mainPrefs, "FirebaseToken", encryptedToken);

                callback.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
            } else
                presenter.showToast(response.body().getStatus().getMessage());
        } else {
            JSONObject jObjError;
            try {
                // errorBody() holds the raw non-2xx payload and is read once as a string; a
                // payload that is not JSON or lacks error_description lands in the catch and shows
                // no toast.
                jObjError = new JSONObject(response.errorBody().string());
                presenter.showToast(jObjError.getString("error_description"));
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable throwable) {
        presenter.showToast(throwable.getMessage());
    }
}
