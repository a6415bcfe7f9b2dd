/*
 * Listener for the buzz-view status request. On code 200 it posts the whole response to the view
 * model's buzzStatusLiveData. On 402 it clears the session and opens login with the view model's
 * preferences. Other codes are ignored.
 */
package app.buzz;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class ViewModelApiCallback implements ApiCallback {
    public final BaseActivity activity;
    public final OfferViewModel viewModel;

    @Override
    public void onApiSuccess(Object data, Headers header, Status responseStatus) {
        // data is the full BaseResponse because BuzzStatusCallback forwards response.body()
        // itself.
        BaseResponse baseResponse = (BaseResponse) data;
        if (responseStatus.getCode().intValue() == 200) {
            this.viewModel.buzzStatusLiveData.postValue(baseResponse);
        } else if (responseStatus.getCode().intValue() == 402) {
            SessionUtils.resetSessionAndGoToLogin(this.activity, this.viewModel.preferences);
        }
    }

    public ViewModelApiCallback(OfferViewModel offerViewModel, BaseActivity baseActivity) {
        this.viewModel = offerViewModel;
        this.activity = baseActivity;
    }
}
