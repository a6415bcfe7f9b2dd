/*
 * Runs one request for the feedback form address. It checks the network, shows a progress
 * indicator, decrypts the stored refresh token and customer id, and calls the API asynchronously.
 * The Retrofit callback first dismisses the progress indicator, then routes the outcome to the
 * ApiCallback2 listener or to SessionUtils error handling.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;
import app.api.callback.ApiCallback2;
import app.core.ActivityPresenter;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the address of the feedback form for the logged-in customer.
 */
public class FeedbackRepository extends ActivityPresenter {
    @Inject
    ConnectedCarsApi apiService;
    @Inject
    SharedPreferences appSharePref;
    @Inject
    Context app_context;

    public FeedbackRepository(BaseActivity activity) {
        // After super, the injection fills the fields. They stay null until it runs, so it must
        // stay in the constructor, ahead of any request.
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    /**
     * A body status of 200 reaches onApiSuccess with the FeedbackResponseModel; anything else
     * reaches onApiFail.
     */
    public void getFeedbackUrl(ApiCallback2<?> listener) {
        // When offline, the method returns after the toast without calling the listener, so the
        // caller gets no callback.
        if (isOffline()) {
            showToast(R.string.no_network_toast_message);
            return;
        }
        showProgress(R.string.loading);
        String customerId = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref));
        // The decrypted customer id is passed as both the second and the third argument. The
        // refresh token is decrypted separately.
        apiService.getFeedbackUrl(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref)), customerId, customerId)
                .enqueue(new Callback<BaseResponse<FeedbackResponseModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<FeedbackResponseModel>> call, Response<BaseResponse<FeedbackResponseModel>> response) {
                        dismissProgress();
                        // An HTTP error goes to SessionUtils, and the listener is not called.
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response);
                        } else if (response.body() != null && response.body().getStatus() != null
                                && Integer.valueOf(200).equals(response.body().getStatus().getCode())) {
                            // Comparing from the constant 200 means a null code simply fails the
                            // test instead of throwing. A successful response with a null body or
                            // a null status calls neither listener method.
                            listener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                        } else if (response.body() != null && response.body().getStatus() != null) {
                            showToast(response.body().getStatus().getMessage());
                            listener.onApiFail(response.body().getStatus());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<FeedbackResponseModel>> call, Throwable t) {
                        dismissProgress();
                        Status status = new Status();
                        // A transport failure is reported as a Status built here, with code 400
                        // and the throwable's message. That message may be null.
                        status.code = 400;
                        status.message = t.getMessage();
                        listener.onApiFail(status);
                    }
                });
    }
}
