package app.places;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;

import app.coroutines.r;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.reversegeocode.GalviVioReverseGeoCode;

import java.util.Objects;

import okhttp3.Headers;

public class PlaceViewModel extends c0.o.a {

  public r<PlaceResponse> placeLiveData;
  public PlacePresenter presenter;

  public PlaceViewModel(Application application) {
    super(application);
  }

  public LiveData<PlaceResponse> reverseGeoCode(final BaseActivity activity, Double latitude, Double longitude) {


      placeLiveData = new r<>();
      presenter = new PlacePresenter(activity);

      // callbacks from the server...
      ApiCallback<PlaceResponse> callback = new ApiCallback<PlaceResponse>() {
          @Override
          public void onApiSuccess(PlaceResponse response, Headers headers, Status status) {
              PlaceResponse place = null;
              try {

                  place = response;

                  if (place != null) {
                      l0.a.a.a("Place address--%s", Objects.requireNonNull(place).getPlaces().get(0).getFormattedAddress());
                      placeLiveData.j(response);
                  }
              } catch (Exception e) {
                  //Do nothing
              }
          }



      };


      Objects.requireNonNull(presenter);
      l0.a.a.a("GeoCode Address== repo"+latitude+longitude);
      if (presenter.isOffline()) {
          presenter.showToast("Internet Connection Unavailable");
          return placeLiveData;
      }
      presenter.showProgress(R.string.loading);
      if(latitude !=null && longitude!=null && latitude>0 && longitude >0 ) {
          GalviVioReverseGeoCode.a builder = GalviVioReverseGeoCode.builder();
          builder.a_4 = latitude;
          builder.b_5 = longitude;
          builder.a().enqueueCall(new PlaceResponseCallback(presenter, callback));
      }else{
          presenter.dismissProgress();
          presenter.showToast(R.string.erro_message);
      }
      return placeLiveData;

    }


}
