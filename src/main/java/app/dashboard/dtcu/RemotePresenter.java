/*
 * Sends remote vehicle commands through the injected ConnectedCarsApi and passes the unwrapped
 * result to an ApiCallback. The refresh token is read from the injected preferences, decrypted and
 * sent along with the VIN, the command names and the request body. The response is handled inline,
 * and one case differs from RemoteResponseCallback: a false body status is still forwarded to the
 * callback.
 */
package app.dashboard.dtcu;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.core.ActivityPresenter;
import api.ConnectedCarsApi;
import app.api.callback.ApiCallback;
import app.util.SecureStorage;
import app.util.SessionUtils;
import retrofit2.Response;

/**
 * Presenter that sends remote commands; apiService and preferences are filled by the
 * injection in the constructor.
 */
public class RemotePresenter extends ActivityPresenter {

    public Context context;

    public ConnectedCarsApi apiService;
    public SharedPreferences preferences;

    public RemotePresenter(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    /**
     * functionName, command and value go to the API in that order; startRemoteRequest fills them
     * with remoteName, remoteKey and key.
     */
    public void sendRemoteRequest(String vinNumber, String functionName, String command, String value, RemoteApiPojo remoteApiPojo, ApiCallback callback) {
        retrofit2.Call<BaseResponse<RemoteApiResponse>> remoteCall = apiService.sendRemoteOperation(vinNumber, SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(preferences)), functionName, command, value, remoteApiPojo);
        // The call is enqueued asynchronously, so this method returns before either callback
        // method runs.
        remoteCall.enqueue(new retrofit2.Callback<BaseResponse<RemoteApiResponse>>() {
            @Override
            public void onFailure(retrofit2.Call<BaseResponse<RemoteApiResponse>> call, Throwable t) {
                // The ApiCallback is not called on failure, so any state it would reset, such as
                // the view's connected flag, stays as it was.
                RemotePresenter.this.showToast(RemotePresenter.this.getString(R.string.erro_message));
            }

            @Override
            public void onResponse(retrofit2.Call<BaseResponse<RemoteApiResponse>> bodyRetrofitCall, Response<BaseResponse<RemoteApiResponse>> response) {
                try {

                    if (!response.isSuccessful()) {
                        SessionUtils.handleErrorResponse(activity, preferences, response);
                    } else {

                        // With a true status, only code 200 reaches the callback. With a false
                        // status the callback always gets the data and status, so a false status
                        // with code 402 lets RemoteFetchApiCallback send the user to login.
                        if (response.body().getStatus().getStatus()) {
                            if (response.body().getStatus().getCode() == 200) {
                                callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                            } else {
                                RemotePresenter.this.showToast(response.body().getStatus().getMessage());
                            }
                        } else {
                            callback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());

                        }
                    }

                } catch (Exception e) {
                    // Exceptions thrown inside the callback also end up here, as does a null body.
                    RemotePresenter.this.showToast(RemotePresenter.this.getString(R.string.erro_message));
                }
            }
        });
    }
}
