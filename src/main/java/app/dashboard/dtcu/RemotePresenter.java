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
import j0.d0_2;

/**
 * Presenter that sends remote commands; remoteApiService and preferences are filled by the
 * injection in the constructor.
 */
public class RemotePresenter extends ActivityPresenter {

    public Context context;

    public ConnectedCarsApi remoteApiService;
    public SharedPreferences preferences;

    public RemotePresenter(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    public void sendRemoteRequest(String vinNumber, String functionName, String command, String value, RemoteApiPojo remoteApiPojo, ApiCallback callback) {
        // The decrypted refresh token is sent with each remote operation, so preferences must
        // already hold it when this runs.
        j0.d<BaseResponse<RemoteApiResponse>> remoteCall = remoteApiService.sendRemoteOperation(vinNumber, SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(preferences)), functionName, command, value, remoteApiPojo);
        remoteCall.I(new j0.f<BaseResponse<RemoteApiResponse>>() {
            @Override
            public void onFailure(j0.d<BaseResponse<RemoteApiResponse>> call, Throwable t) {
                // Network failure only toasts; the callback is never invoked, so callers get no
                // success signal.
                RemotePresenter.this.showToast(RemotePresenter.this.getString(R.string.erro_message));
            }

            @Override
            public void onResponse(j0.d<BaseResponse<RemoteApiResponse>> bodyRetrofitCall, d0_2<BaseResponse<RemoteApiResponse>> response) {
                try {

                    if (!response.c()) {
                        SessionUtils.handleErrorResponse(activity, preferences, response);
                    } else {

                        // Status true with code 200 passes data on; status true with another code
                        // only toasts and skips the callback.
                        if (response.b.getStatus().getStatus()) {
                            if (response.b.getStatus().getCode() == 200) {
                                callback.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                            } else {
                                RemotePresenter.this.showToast(response.b.getStatus().getMessage());
                            }
                        } else {
                            // A false status still hands data and status to the callback, which
                            // then decides how to report it.
                            callback.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());

                        }
                    }

                } catch (Exception e) {
                    RemotePresenter.this.showToast(RemotePresenter.this.getString(R.string.erro_message));
                }
            }
        });
    }
}
