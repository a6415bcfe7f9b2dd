package app.buzz;

import app.api.callback.ApiCallback;
import app.offers.banner.BannerList;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

/**
 * Retrofit-style callback for the banner list. The progress dialog is always dismissed, whatever
 * the outcome.
 */
public class BannerListCallback implements j0.f<BaseResponse<BannerList>> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(j0.d<BaseResponse<BannerList>> call, Throwable t) {
        this.presenter.dismissProgress();
        this.presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(j0.d<BaseResponse<BannerList>> call, d0_2<BaseResponse<BannerList>> response) {
        try {
            // An unsuccessful HTTP response goes to the shared error handler. A successful one
            // with an empty body is silently ignored.
            if (!response.c()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.c() && response.b != null) {
                // The body carries its own status code. Only 200 reaches the listener, and any
                // other code is toasted and logged.
                if (response.b.getStatus().getCode().intValue() == 200) {
                    this.listener.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                } else {
                    this.presenter.showToast(response.b.getStatus().getMessage());
                    l0.a.a.b("Banner List Response :%s", response.b.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.dismissProgress();
    }

    public BannerListCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
