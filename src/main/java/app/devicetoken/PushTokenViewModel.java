package app.devicetoken;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;
import app.car.model.LoginResponse;
import app.util.SecureStorage;
import app.util.SessionUtils;

import app.coroutines.r;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

/**
 * Holds the login, push-token and logout results. The presenter is replaced on each
 * updatePushToken call.
 */
public class PushTokenViewModel extends c0.o.a {
    public LoginPresenter presenter;
    public r<LoginResponse> loginDataLiveData = new r<>();
    public r<BaseResponse> pushTokenLiveData = new r<>();
    public r<BaseResponse> logoutLiveData = new r<>();

    public PushTokenViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }

    public LiveData<BaseResponse> updatePushToken(String deviceType, String deviceToken, BaseActivity activity) {
        // A fresh presenter is created for each call, so the request uses the prefs and activity
        // injected into it.
        presenter = new LoginPresenter(activity);
        l0.a.a.a("Update Push Notification Token called ---> %s", deviceToken);

        // Only a status code of 200 publishes to pushTokenLiveData. Other codes leave it
        // unchanged.
        ApiCallback callback = (model, headers, status) -> {
            BaseResponse response = (BaseResponse) model;
            if (status.getCode() == 200) {
                pushTokenLiveData.j(response);
            }
        };
        l0.a.a.a("pushNotification=====> %s", deviceToken);
        if (presenter.isOffline()) {
            presenter.showToast(presenter.activity.getResources().getString(R.string.internet_connection_unavailable));
        } else {
            try {
                // The stored customer id is sent twice, once in each of the two customer
                // parameters.
                presenter.apiService.updatePushNotificationToken(
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getRefreshToken(presenter.prefs)),
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getCustomerId(presenter.prefs)),
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getCustomerId(presenter.prefs)),
                        deviceToken, deviceType).I(new PushTokenCallback(presenter, callback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The live data is returned even when offline or after an exception, so observers see only
        // later successful updates.
        return pushTokenLiveData;
    }

}
