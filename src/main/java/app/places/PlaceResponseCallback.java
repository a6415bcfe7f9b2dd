/*
 * Retrofit callback for a reverse-geocode request. It checks the HTTP code and the place list,
 * then forwards a usable answer to the ApiCallback. Every other outcome becomes a toast on the
 * presenter. The progress indicator is dismissed on every path.
 */
package app.places;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class PlaceResponseCallback implements Callback<PlaceResponse> {

    public final PlacePresenter view;
    public final ApiCallback callback;

    public PlaceResponseCallback(PlacePresenter v, ApiCallback c) {
        view = v;
        callback = c;
    }

    @Override
    public void onFailure(Call<PlaceResponse> call, Throwable t) {
        view.dismissProgress();
        view.showToast(R.string.erro_message);
    }

    @Override
    public void onResponse(Call<PlaceResponse> call, Response<PlaceResponse> response) {
        // Only 200 counts as success; any other code, such as 404 or 500, shows the
        // reverse-geocode error text.
        if (response.code() == 200) {
            if (response.body() != null) {
                // An empty place list is treated like a missing body, so the ApiCallback only ever
                // receives a response with at least one place.
                if (response.body().getPlaces().size() > 0) {
                    timber.log.Timber.d("Place address--add%s", response.body().getPlaces().get(0).getFormattedAddress());
                    // Status is passed as null because this path has no status to report.
                    callback.onApiSuccess(response.body(), response.headers(), null);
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
