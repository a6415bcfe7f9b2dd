/*
 * A shared Android view model that exposes three LiveData channels: login data, push-token results
 * and logout results. updatePushToken builds a fresh LoginPresenter on the given activity and
 * keeps it in presenter. It then uses that presenter for the offline check, toasts, stored session
 * values and the injected API service. The registration reply passes through PushTokenCallback
 * into a lambda that posts only status-200 bodies to pushTokenLiveData.
 */
package app.devicetoken;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;
import app.car.model.LoginResponse;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.MutableLiveData;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public class PushTokenViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Null until updatePushToken or LoginPresenter.login assigns it, and replaced on each of those
     * calls.
     */
    public LoginPresenter presenter;
    public MutableLiveData<LoginResponse> loginDataLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> pushTokenLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> logoutLiveData = new MutableLiveData<>();

    public PushTokenViewModel(Application application) {
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
    }

    public LiveData<BaseResponse> updatePushToken(String deviceType, String deviceToken, BaseActivity activity) {
        presenter = new LoginPresenter(activity);
        timber.log.Timber.d("Update Push Notification Token called ---> %s", deviceToken);

        ApiCallback callback = (model, headers, status) -> {
            BaseResponse response = (BaseResponse) model;
            if (status.getCode() == 200) {
                pushTokenLiveData.postValue(response);
            }
        };
        timber.log.Timber.d("pushNotification=====> %s", deviceToken);
        if (presenter.isOffline()) {
            presenter.showToast(presenter.activity.getResources().getString(R.string.internet_connection_unavailable));
        } else {
            try {
                // The decrypted refresh token goes first, and the decrypted stored customer id
                // fills the next two argument slots, before the token and device type.
                presenter.apiService.registerPushNotificationToken(
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getRefreshToken(presenter.prefs)),
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getCustomerId(presenter.prefs)),
                        SecureStorage.decrypt(presenter.activity, SessionUtils.getCustomerId(presenter.prefs)),
                        deviceToken, deviceType).enqueue(new PushTokenCallback(presenter, callback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The same LiveData is returned even when offline or when the request fails, so observers
        // simply receive nothing in those cases.
        return pushTokenLiveData;
    }

}
