/*
 * Retrofit callback for the buzz-list request. HTTP errors go to the session error handler. An
 * inner status code of 200 forwards the buzz data to the ApiCallback and logs the message. Other
 * codes show the message as a toast. Unlike the banner callback, a network failure only hides
 * progress and shows no message.
 */
package app.buzz;

import app.api.callback.ApiCallback;
import app.offers.buzz.BuzzList;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class BuzzListCallback implements retrofit2.Callback<BaseResponse<BuzzList>> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<BuzzList>> call, Throwable t) {
        // A failure gives no user-facing message here, only dismissal of the progress indicator.
        this.presenter.dismissProgress();
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<BuzzList>> call, Response<BaseResponse<BuzzList>> response) {
        try {
            if (!response.isSuccessful()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.isSuccessful()) {
                // There is no null-body check in this branch. A null body throws here, the catch
                // below absorbs it, and progress is still dismissed.
                if (response.body().getStatus().getCode().intValue() == 200) {
                    this.listener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                    timber.log.Timber.i("Buzz List :%s", response.body().getStatus().getMessage());
                } else {
                    this.presenter.showToast(response.body().getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try and catch on every response path, so the loading indicator never
        // stays visible after a reply.
        this.presenter.dismissProgress();
    }

    public BuzzListCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
