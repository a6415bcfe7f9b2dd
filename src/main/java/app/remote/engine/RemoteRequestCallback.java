/*
 * Adapts a Retrofit response for a remote operation to an ApiCallback. A transport failure shows
 * the generic error toast, and a non-2xx response goes to SessionUtils.handleErrorResponse. A 2xx
 * response passes the body's data, the headers and the body's status to the listener.
 */
package app.remote.engine;

import app.api.callback.ApiCallback;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteRequestCallback implements Callback<BaseResponse<RemoteApiResponse>> {
   public final RemoteRequestHelper helper;
   public final ApiCallback listener;

   public RemoteRequestCallback(RemoteRequestHelper helper, ApiCallback listener) {
      this.helper = helper;
      this.listener = listener;
   }

   @Override
   public void onFailure(Call<BaseResponse<RemoteApiResponse>> call, Throwable throwable) {
      RemoteRequestHelper requestHelper = this.helper;
      requestHelper.showToast(requestHelper.getString(R.string.erro_message));
   }

   @Override
   public void onResponse(Call<BaseResponse<RemoteApiResponse>> call, Response<BaseResponse<RemoteApiResponse>> response) {
      try {
         if (!response.isSuccessful()) {
            SessionUtils.handleErrorResponse(this.helper.activity, this.helper.prefs, response);
         } else {
            // A null body throws here, and so does any exception raised inside the listener; both
            // end in the generic toast below.
            this.listener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
         }
      } catch (Exception e) {
         RemoteRequestHelper requestHelper = this.helper;
         requestHelper.showToast(requestHelper.getString(R.string.erro_message));
      }

   }
}
