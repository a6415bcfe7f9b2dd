package app.devicetoken;

import app.api.callback.ApiResultListener;
import app.common.AppUtils;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same token handling as fetchFirebaseToken, but it reports to an ApiResultListener.
 */
public class FirebaseTokenCallback implements j0.f<BaseResponse> {
    public final ApiResultListener callback;
    public final LoginPresenter presenter;

    public FirebaseTokenCallback(LoginPresenter presenter, ApiResultListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResponse(j0.d<BaseResponse> call, d0_2<BaseResponse> response) {
        if (response.c()) {
            // This assumes a status is present. A null status throws out of onResponse.
            int code = response.b.getStatus().getCode();
            if (code == 200) {
                // The "firebaseToken" header is encrypted and stored before the listener is
                // called, so the listener can already read it.
                String encryptedToken = SecureStorage.encrypt(presenter.activity, response.b().get("firebaseToken"));
                AppUtils.putPreference(SessionUtils.mainPrefs, "FirebaseToken", encryptedToken);

                callback.onApiSuccess(response.b, response.b(), response.b.getStatus());
            } else
                presenter.showToast(response.b.getStatus().getMessage());
        } else {
            JSONObject jObjError;
            try {
                jObjError = new JSONObject(response.c.string());
                presenter.showToast(jObjError.getString("error_description"));
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(j0.d<BaseResponse> call, Throwable throwable) {
        presenter.showToast(throwable.getMessage());
    }
}
