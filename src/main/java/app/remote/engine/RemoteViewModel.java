/*
 * View model that sends remote engine and AC operations. sendEngineRequest builds a helper and an
 * EngineCommandCallback, then enqueues the API call unless the device is offline. Results come
 * back through remoteModel, which EngineCommandCallback creates once the server accepts a request.
 */
package app.remote.engine;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard.DashboardFlags;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.util.Objects;

public class RemoteViewModel extends AndroidViewModel {
   public final EngineControl control;
   public MutableLiveData<RemoteApiResponse> responseData = new MutableLiveData<>();
   /**
    * Null until a request succeeds, so observing it earlier throws.
    */
   public MutableLiveData<FireStoreRemoteModel> remoteModel = null;

   public RemoteViewModel(Application application, EngineControl control) {
      super(application);
      ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
      this.control = control;
   }

   /**
    * requestTag, command, engineOn and mode go to the callback; operation, subOperation, channel
    * and pojo form the API request.
    */
   public LiveData sendEngineRequest(BaseActivity activity, String requestTag, String command, boolean engineOn, String vinNumber, String operation, String subOperation, String channel, String mode, RemoteApiPojo pojo) {
      RemoteRequestHelper helper = new RemoteRequestHelper(activity);
      // Rejects a control of the wrong type before any network call is made.
      Objects.requireNonNull((DashboardFlags.DashboardEngineControl) this.control);
      EngineCommandCallback callback = new EngineCommandCallback(this, requestTag, command, activity, vinNumber, engineOn, mode);
      if (helper.isOffline()) {
         helper.showToast("Internet Connection Unavailable");
      } else {
         // The stored refresh token is decrypted and passed with the operation.
         String token = SecureStorage.decrypt(helper.activity, SessionUtils.getRefreshToken(helper.prefs));
         helper.api.sendRemoteOperation(vinNumber, token, operation, subOperation, channel, pojo).enqueue(new RemoteRequestCallback(helper, callback));
      }

      return responseData;
   }
}
