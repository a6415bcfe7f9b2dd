package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.content.SharedPreferences;

import api.ConnectedCarsApi;
import app.api.callback.ApiCallback;
import app.core.ActivityPresenter;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyOTPPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.AddCustomerRequest;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the sign-in calls (contact check, OTP check, guest login, guest registration, MPIN creation
 * and change) for a screen, showing progress and toasts on it. Each listener gets the data part of
 * the answer, and only when its status code is 200.
 */
public class SignInRepository extends ActivityPresenter {
    /**
     * The client credential sent on the calls made before a session exists, as in LoginPresenter.
     */
    public static final String CLIENT_AUTHORIZATION = "Basic 3qFjEJs7oZBq1+zua7ZkficAVEeNjBqEsHAmfCNROcM/f285klUUGFS2hFwX9gzz4ANaQFXKs2fzwLPHhYXzicI4o82t9FdUUOhriF+8kOupcScZTHWTSMhpvic/5VXd2IYx9JTYf0xMn/tUhpw=";

    @Inject
    public ConnectedCarsApi apiService;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public SharedPreferences appSharedPref;

    public SignInRepository(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    public void addCustomer(AddCustomerRequest addCustomerRequest, String appVersion, ApiCallback callback) {
        if (isReady()) {
            send(apiService.addGuestCustomer(addCustomerRequest, CLIENT_AUTHORIZATION, appVersion), callback);
        }
    }

    /**
     * The guest login call carries no push registration, so regId is not sent.
     */
    public void guestLogin(String regId, String appVersion, GuestLoginRequest guestLoginRequest, ApiCallback callback) {
        if (isReady()) {
            send(apiService.guestLogin(guestLoginRequest, CLIENT_AUTHORIZATION, appVersion), callback);
        }
    }

    public void verifyOtpPin(VerifyOTPPojo verifyOTPPojo, ApiCallback callback) {
        if (isReady()) {
            send(apiService.verifyOtpPin(verifyOTPPojo, CLIENT_AUTHORIZATION), callback);
        }
    }

    public void verifyPrimaryContactNo(VerifyContactNumPojo verifyContactNumPojo, ApiCallback callback) {
        if (isReady()) {
            send(apiService.verifyPrimaryContactNumber(verifyContactNumPojo, CLIENT_AUTHORIZATION), callback);
        }
    }

    public void createMpin(String mpin, String customerId, String customerCategory, VerifyContactNumPojo verifyContactNumPojo,
                           String appVersion, ApiCallback callback) {
        if (isReady()) {
            String refreshToken = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(preferences));
            send(apiService.createMpin(refreshToken, CLIENT_AUTHORIZATION, mpin, customerId, customerCategory,
                    verifyContactNumPojo, appVersion), callback);
        }
    }

    public void updateMpin(String oldMpin, String newMpin, String customerId, String customerCategory, ApiCallback callback) {
        if (isReady()) {
            String refreshToken = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(preferences));
            String loggedInCustomerId = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(preferences));
            send(apiService.updateMpin(CLIENT_AUTHORIZATION, refreshToken, oldMpin, newMpin, customerId,
                    loggedInCustomerId, customerCategory), callback);
        }
    }

    private boolean isReady() {
        if (isOffline()) {
            showToast(R.string.internet_connection_unavailable);
            return false;
        }
        showProgress(R.string.loading);
        return true;
    }

    private <T> void send(Call<BaseResponse<T>> call, ApiCallback callback) {
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                dismissProgress();
                try {
                    if (!response.isSuccessful()) {
                        SessionUtils.handleErrorResponse(activity, preferences, response);
                    } else {
                        BaseResponse<T> body = response.body();
                        Integer code = body.getStatus().getCode();
                        if (code != null && code == 200) {
                            callback.onApiSuccess(body.getData(), response.headers(), body.getStatus());
                        } else {
                            showToast(body.getStatus().getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.erro_message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                dismissProgress();
                showToast(t.getMessage());
            }
        });
    }
}
