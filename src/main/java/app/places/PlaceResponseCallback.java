package app.places;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.weldazo.services.api.PlaceResponse;

import j0.d;
import j0.d0_2;
import j0.f;

public class PlaceResponseCallback implements f<PlaceResponse> {

    public final PlacePresenter view;
    public final ApiCallback callback;

    public PlaceResponseCallback(PlacePresenter v, ApiCallback c) {
        view = v;
        callback = c;
    }

    @Override
    public void onFailure(d<PlaceResponse> call, Throwable t) {
        view.dismissProgress();
        view.showToast(R.string.erro_message);
    }

    @Override
    public void onResponse(d<PlaceResponse> call, d0_2<PlaceResponse> response) {
        if (response.a() == 200) {
            if (response.b != null) {
                if (response.b.getPlaces().size() > 0) {
                    l0.a.a.a("Place address--add%s", response.b.getPlaces().get(0).getFormattedAddress());
                    callback.onApiSuccess(response.b, response.b(), null);
                } else {
                    view.showToast("Not able to get value, Try again.");
                }
            } else {
                view.showToast("Not able to get value, Try again.");
            }

        } else {
            view.showToast(view.activity.getResources().getString(R.string.reverseGeoCodeProblem));
        }

        view.dismissProgress();
    }
}
