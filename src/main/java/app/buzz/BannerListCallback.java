/*
 * Retrofit callback for the banner-list request. An HTTP error goes to the shared session error
 * handler. A body whose inner status code is 200 has its data forwarded to the supplied
 * ApiCallback. Any other code is shown to the user as a toast and logged. The presenter's progress
 * indicator is dismissed on every outcome.
 */
package app.buzz;

import app.api.callback.ApiCallback;
import app.offers.banner.BannerList;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class BannerListCallback implements retrofit2.Callback<BaseResponse<BannerList>> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(retrofit2.Call<BaseResponse<BannerList>> call, Throwable t) {
        // A network or conversion failure skips the status checks: progress is hidden and the
        // throwable's message is shown as a toast.
        this.presenter.dismissProgress();
        this.presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<BannerList>> call, Response<BaseResponse<BannerList>> response) {
        try {
            if (!response.isSuccessful()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.isSuccessful() && response.body() != null) {
                // The body's own status code is separate from the HTTP code. Only 200 forwards the
                // unwrapped data, the headers and the status.
                if (response.body().getStatus().getCode().intValue() == 200) {
                    this.listener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                } else {
                    this.presenter.showToast(response.body().getStatus().getMessage());
                    timber.log.Timber.i("Banner List Response :%s", response.body().getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits after the try block, so progress is dismissed even when a null status field throws
        // and the exception is caught and printed.
        this.presenter.dismissProgress();
    }

    public BannerListCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
