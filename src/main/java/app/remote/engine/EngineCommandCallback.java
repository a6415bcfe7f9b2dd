/*
 * Handles the server's reply to an engine or AC remote command. On status 200 it does any
 * delay-start bookkeeping, points a Firestore snapshot listener at the result document for the
 * returned request id, and observes the view model's new remoteModel with a
 * FirestoreResultObserver, which finishes the dashboard update when the result arrives. On any
 * other status it shows the message, resets the remote views and dismisses the progress dialog.
 * State is shared through static fields on FirestoreListeners and DashboardFlags, so only one
 * result document is listened to at a time.
 */
package app.remote.engine;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bundles.FirestoreListeners;
import app.bundles.MapDataListener;
import app.api.callback.ApiCallback;
import app.dashboard.DashboardFlags;
import app.util.SessionUtils;
import appcontext.ContextProvider;
import engineui.EngineViewUpdater;
import app.util2.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import java.util.Objects;

import okhttp3.Headers;

public class EngineCommandCallback implements ApiCallback {
   public final RemoteViewModel control;
   /**
    * Becomes the observer's request type, which selects its result branch ("EngineStartStop",
    * "AcOnOff" or "CancelDelayStart").
    */
   public final String requestTag;
   /**
    * Becomes the observer's action; "delayStart" and "CancelDelayStart" are also handled here once
    * the server accepts the request.
    */
   public final String command;
   public final BaseActivity activity;
   public final String vinNumber;
   /**
    * Target engine state, written to the dashboard by the observer only after a successful result.
    */
   public final boolean engineOn;
   public final String mode;

   public EngineCommandCallback(RemoteViewModel control, String requestTag, String command, BaseActivity activity, String vinNumber, boolean engineOn, String mode) {
      this.control = control;
      this.requestTag = requestTag;
      this.command = command;
      this.activity = activity;
      this.vinNumber = vinNumber;
      this.engineOn = engineOn;
      this.mode = mode;
   }

   @Override
   public void onApiSuccess(Object data, Headers headers, Status status) {
      RemoteApiResponse response = (RemoteApiResponse) data;
      // The cast throws if the view model's control is not a DashboardEngineControl, so this
      // callback only works with that control type.
      Objects.requireNonNull((DashboardFlags.DashboardEngineControl) this.control.control);
      if (status.getCode() == 200) {
         timber.log.Timber.d(AppUtils.newBuilder("Request Id==engine").append(this.requestTag).append("--").append(response.getRequestId()).toString());
         // A delay start is saved and its countdown started as soon as the server accepts it,
         // before the Firestore result arrives.
         if (this.command.equals("delayStart")) {
            DashboardFlags.DashboardEngineControl engineControl = (DashboardFlags.DashboardEngineControl) this.control.control;
            SessionUtils.saveEngineDelayValue(engineControl.dashboard.engineDelayValue);
            DashboardFlags dashboard = engineControl.dashboard;
            dashboard.setDelayTimer(dashboard.engineDelayValue);
         }

         if (this.command.equals("CancelDelayStart")) {
            Objects.requireNonNull((DashboardFlags.DashboardEngineControl) this.control.control);
            DashboardFlags.engineRequestPending = false;
         }

          RemoteViewModel control = this.control;
          BaseActivity activity = this.activity;
          String vinNumber = this.vinNumber;
          String requestId = response.getRequestId();
          Objects.requireNonNull(control);
          timber.log.Timber.d("Vin Number==firestore==%s", vinNumber);
          // This must be set before the listener is attached, because FirestoreMapCallback posts
          // into whatever remoteModel holds at that moment; observers from earlier requests stay
          // on the old instance and never see this result.
          control.remoteModel = new MutableLiveData<>();
          FirestoreMapCallback mapCallback = new FirestoreMapCallback(control);

          // Listen on the result document of this request
          FirebaseFirestore firestore = FirebaseFirestore.getInstance();
          // Dropping the previous registration stops an older request's document from posting into
          // the new LiveData.
          if (FirestoreListeners.dataCallback != null) {
             FirestoreListeners.dataCallback.remove();
          }
          // For example, VIN V1 and request id r9 give RemoteResult/V1/requestId/r9; the reference
          // is kept statically so the observer can delete the document on success.
          FirestoreListeners.dashboardCallback = firestore.document("RemoteResult/" + vinNumber + "/requestId/" + requestId);
          timber.log.Timber.d(AppUtils.concatStrings("Request Id -> Engine Fire store : ", requestId));
          DocumentReference docRef = FirestoreListeners.dashboardCallback;
          FirestoreListeners.dataCallback = docRef != null ? docRef.addSnapshotListener(new MapDataListener<>(mapCallback)) : null;
          LiveData resultData = control.remoteModel;
          BaseActivity owner = this.activity;
          String tag = this.requestTag;
          String commandName = this.command;
          boolean isEngineOn = this.engineOn;
          String engineMode = this.mode;
          // With the activity as lifecycle owner, results are delivered only while it is started,
          // and the observer is removed when it is destroyed.
          resultData.observe(owner, new FirestoreResultObserver(this, tag, commandName, isEngineOn, response, engineMode, owner));
         Objects.requireNonNull((DashboardFlags.DashboardEngineControl) this.control.control);
         timber.log.Timber.d("check engine remote status====checkEngineACStatus");
      } else {
         String message = status.getMessage();
         DashboardFlags.DashboardEngineControl engineControl = (DashboardFlags.DashboardEngineControl) this.control.control;
         Objects.requireNonNull(engineControl);
         Toast.makeText(ContextProvider.get(), message, Toast.LENGTH_LONG).show();
         EngineViewUpdater.updateRemoteViews(
               "",
               false,
               engineControl.dashboard.acButton,
               engineControl.dashboard.acIcon,
               engineControl.dashboard.acLabel,
               engineControl.dashboard.timerView,
               engineControl.dashboard.statusView,
               engineControl.dashboard.modeView,
               engineControl.dashboard.lockView
         );
         DashboardFlags.engineRequestPending = false;
         // Session state is cleared only when no engine timeout display timestamp is saved.
         if (SessionUtils.getEngineTimeOutDisplayTimestamp().equals("")) {
            engineControl.dashboard.clearSessionState();
         }

         Dialog progressDialog = EngineViewUpdater.progressDialog;
         if (progressDialog != null) {
            progressDialog.dismiss();
         }

         DashboardFlags.engineRequestPending = false;
      }

   }
}
