/*
 * Starts a reverse-geocode lookup for a coordinate and exposes the result as LiveData. Each call
 * replaces the presenter and the LiveData with new ones, builds an ApiCallback that posts the
 * response, and enqueues the request through PlaceResponseCallback. That callback filters failures
 * and handles progress and toasts. The returned LiveData receives a value only when a non-empty
 * place list arrives.
 */
package app.places;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;

import androidx.lifecycle.MutableLiveData;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.reversegeocode.GalviVioReverseGeoCode;

import java.util.Objects;

import okhttp3.Headers;

public class PlaceViewModel extends androidx.lifecycle.AndroidViewModel {

  /**
   * Replaced on every reverseGeoCode call, so observers of an earlier LiveData get no later
   * results.
   */
  public MutableLiveData<PlaceResponse> placeLiveData;
  public PlacePresenter presenter;

  public PlaceViewModel(Application application) {
    super(application);
  }

  public LiveData<PlaceResponse> reverseGeoCode(final BaseActivity activity, Double latitude, Double longitude) {


      placeLiveData = new MutableLiveData<>();
      presenter = new PlacePresenter(activity);

      // callbacks from the server...
      ApiCallback<PlaceResponse> callback = new ApiCallback<PlaceResponse>() {
          @Override
          public void onApiSuccess(PlaceResponse response, Headers headers, Status status) {
              // Any exception here, such as an empty place list, is swallowed, and the LiveData
              // then keeps no value.
              PlaceResponse place = null;
              try {

                  place = response;

                  if (place != null) {
                      timber.log.Timber.d("Place address--%s", Objects.requireNonNull(place).getPlaces().get(0).getFormattedAddress());
                      // postValue works from any thread and delivers the value on the main thread.
                      placeLiveData.postValue(response);
                  }
              } catch (Exception e) {
                  //Do nothing
              }
          }



      };


      Objects.requireNonNull(presenter);
      timber.log.Timber.d("GeoCode Address== repo"+latitude+longitude);
      // When offline the LiveData is returned without a request, so it never receives a value.
      if (presenter.isOffline()) {
          presenter.showToast("Internet Connection Unavailable");
          return placeLiveData;
      }
      // Progress is shown before the coordinates are checked, which is why the rejecting branch
      // must dismiss it.
      presenter.showProgress(R.string.loading);
      // Null or zero coordinates are rejected, so a point on the equator such as (0.0, 77.2) gets
      // the error toast and no request.
      if(latitude !=null && longitude!=null && latitude!=0 && longitude!=0 ) {
          GalviVioReverseGeoCode.Builder builder = GalviVioReverseGeoCode.builder();
          builder.latitude = latitude;
          builder.longitude = longitude;
          builder.build().enqueueCall(new PlaceResponseCallback(presenter, callback));
      }else{
          presenter.dismissProgress();
          presenter.showToast(R.string.erro_message);
      }
      return placeLiveData;

    }


}
