/*
 * Retrofit callback for the request that marks a buzz as viewed. Unlike the list callbacks, it
 * forwards the whole BaseResponse, not an unwrapped data field, to the ApiCallback when the inner
 * status code is 200. HTTP errors go to the session error handler, and other codes become a toast
 * plus a log line.
 */
package app.buzz;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class BuzzStatusCallback implements retrofit2.Callback<BaseResponse> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        this.presenter.dismissProgress();
        // Network failure: the loading indicator is removed first, then the throwable's message is
        // shown.
        this.presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
        try {
            if (!response.isSuccessful()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.isSuccessful() && response.body() != null) {
                if (response.body().getStatus().getCode().intValue() == 200) {
                    // The body itself is passed as the data argument, which is why
                    // ViewModelApiCallback casts its data to BaseResponse.
                    this.listener.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
                } else {
                    this.presenter.showToast(response.body().getStatus().getMessage());
                    timber.log.Timber.i("BuzzView Status Response :%s", response.body().getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after both branches and after a caught exception, so progress is always
        // dismissed once a response arrives.
        this.presenter.dismissProgress();
    }

    public BuzzStatusCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
