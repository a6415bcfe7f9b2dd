package app.buzz;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

/**
 * Callback for a buzz status request. On a 200 status the listener receives the whole BaseResponse
 * instead of its data field.
 */
public class BuzzStatusCallback implements j0.f<BaseResponse> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(j0.d<BaseResponse> call, Throwable t) {
        this.presenter.dismissProgress();
        this.presenter.showToast(t.getMessage());
    }

    @Override
    public void onResponse(j0.d<BaseResponse> call, d0_2<BaseResponse> response) {
        try {
            if (!response.c()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.c() && response.b != null) {
                if (response.b.getStatus().getCode().intValue() == 200) {
                    this.listener.onApiSuccess(response.b, response.b(), response.b.getStatus());
                } else {
                    this.presenter.showToast(response.b.getStatus().getMessage());
                    l0.a.a.b("BuzzView Status Response :%s", response.b.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.dismissProgress();
    }

    public BuzzStatusCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
