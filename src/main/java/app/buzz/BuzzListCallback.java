package app.buzz;

import app.api.callback.ApiCallback;
import app.offers.buzz.BuzzList;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

/**
 * Buzz list callback. Unlike the banner callback, a network failure only dismisses the progress
 * dialog and shows no toast.
 */
public class BuzzListCallback implements j0.f<BaseResponse<BuzzList>> {
    public final ApiCallback listener;
    public final OfferPresenter presenter;

    @Override
    public void onFailure(j0.d<BaseResponse<BuzzList>> call, Throwable t) {
        this.presenter.dismissProgress();
    }

    @Override
    public void onResponse(j0.d<BaseResponse<BuzzList>> call, d0_2<BaseResponse<BuzzList>> response) {
        try {
            if (!response.c()) {
                OfferPresenter offerPresenter = this.presenter;
                SessionUtils.handleErrorResponse(offerPresenter.activity, offerPresenter.preferences, response);
            } else if (response.c()) {
                if (response.b.getStatus().getCode().intValue() == 200) {
                    // The listener gets only the data payload; the status is passed separately.
                    this.listener.onApiSuccess(response.b.getData(), response.b(), response.b.getStatus());
                    l0.a.a.b("Buzz List :%s", response.b.getStatus().getMessage());
                } else {
                    this.presenter.showToast(response.b.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.dismissProgress();
    }

    public BuzzListCallback(OfferPresenter offerPresenter, ApiCallback apiCallback) {
        this.presenter = offerPresenter;
        this.listener = apiCallback;
    }
}
