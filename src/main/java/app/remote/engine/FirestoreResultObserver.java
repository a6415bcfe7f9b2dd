/*
 * Finishes a remote engine or AC request once its Firestore result is posted. On an event status
 * of "success" it deletes the result document and removes the snapshot listener. It then updates
 * the dashboard according to the request type and action: delay start, extend, engine on or off,
 * AC on or off, or cancel delay. Any other status shows an error, taken in order from the request
 * body's result message, the failure description, or a string resource.
 */
package app.remote.engine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.bundles.FirestoreListeners;
import app.dashboard.DashboardFlags;
import app.util.SessionUtils;
import app.views.FabHolder;
import appcontext.ContextProvider;
import engineui.EngineViewUpdater;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public final class FirestoreResultObserver implements Observer {
   public final EngineCommandCallback engineCallback;
   public final String requestType;
   public final String action;
   /**
    * Target engine state taken from EngineCommandCallback.engineOn.
    */
   public final boolean callback;
   public final RemoteApiResponse response;
   public final String mode;
   public final BaseActivity activity;

   public FirestoreResultObserver(EngineCommandCallback engineCallback, String requestType, String action, boolean callback, RemoteApiResponse response, String mode, BaseActivity activity) {
      this.engineCallback = engineCallback;
      this.requestType = requestType;
      this.action = action;
      this.callback = callback;
      this.response = response;
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // The cast assumes the LiveData only ever carries FireStoreRemoteModel values; a null
      // event status takes the error branches.
      FireStoreRemoteModel model = (FireStoreRemoteModel) value;
      Objects.requireNonNull(engineCallback);
      // The constant-first equals treats a null event status as not successful.
      if ("success".equals(model.getEventStatus())) {
         timber.log.Timber.d("Request Id==Firestore%s", requestType);
         // The result arrived: delete the result document and stop listening to it
         DocumentReference resultDocument = FirestoreListeners.dashboardCallback;
         if (resultDocument != null) {
            resultDocument.delete();
         }

         // Setting the field to null keeps EngineCommandCallback from trying to remove this
         // registration again on the next request.
         ListenerRegistration registration = FirestoreListeners.dataCallback;
         if (registration != null) {
            registration.remove();
            FirestoreListeners.dataCallback = null;
         }
         // A switch on a null String throws, so requestType must be non-null.
         switch (requestType) {
         case "EngineStartStop": {
            if (action.equals("delayStart")) {
               DashboardFlags.DashboardEngineControl engineControl = (DashboardFlags.DashboardEngineControl) engineCallback.control.control;
               String requestId = response.getRequestId();
               Objects.requireNonNull(engineControl);
               timber.log.Timber.d("check engine remote status====checkEngineDelayStatus%s", callback);
               DashboardFlags dashboard = engineControl.dashboard;
               Objects.requireNonNull(dashboard);

               try {
                  if (dashboard.loginData != null && dashboard.loginData.vehicleDetails != null) {
                     // Saved as "<formatted time>-<requestId>-<saved delay value>-<registration
                     // number>", where the vehicle is picked by selectedVinPosition.
                     SessionUtils.saveEngineDelayRealValue((new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy")).format(Calendar.getInstance().getTime()) + "-" + requestId + "-" + SessionUtils.mainPrefs.getString("ENGINE DELAY VALUE", "") + "-" + dashboard.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).vehRegNumber);
                  }
               } catch (Exception e) {
                  // If saving fails, for example because selectedVinPosition is out of range, the
                  // pending flag is still cleared and the timers and dashboard are still reset
                  // below.
                  e.printStackTrace();
               }

               DashboardFlags.engineRequestPending = false;
               engineControl.dashboard.cancelTimers();
               engineControl.dashboard.updateDashboard();
               break;
            }
            // An extend marks the session as extended both in memory and in saved session state,
            // so the flag is still there after the dashboard reloads.
            if (action.equals("extend")) {
               DashboardFlags.DashboardEngineControl engineControl = (DashboardFlags.DashboardEngineControl) engineCallback.control.control;
               Objects.requireNonNull(engineControl);
               timber.log.Timber.d("Ignition==Ignition Extend");
               DashboardFlags.engineRequestPending = false;
               engineControl.dashboard.engineExtended = true;
               SessionUtils.setEngineExtendFlag(Boolean.TRUE);
               engineControl.dashboard.updateDashboard();
               EngineViewUpdater.updateRemoteViews("", false, engineControl.dashboard.acButton, engineControl.dashboard.acIcon, engineControl.dashboard.acLabel, engineControl.dashboard.timerView, engineControl.dashboard.statusView, engineControl.dashboard.modeView, engineControl.dashboard.lockView);
               engineControl.dashboard.engineView.setVisibility(View.VISIBLE);
               break;
            }
            // Any other EngineStartStop action is a plain start or stop, and the target state
            // comes from callback.
            DashboardFlags.DashboardEngineControl engineControl = (DashboardFlags.DashboardEngineControl) engineCallback.control.control;
            boolean engineOn = callback;
            Objects.requireNonNull(engineControl);
            timber.log.Timber.d("check engine remote status====engine" + engineOn + "mode==" + mode);
            EngineViewUpdater.updateRemoteViews("", false, engineControl.dashboard.acButton, engineControl.dashboard.acIcon, engineControl.dashboard.acLabel, engineControl.dashboard.timerView, engineControl.dashboard.statusView, engineControl.dashboard.modeView, engineControl.dashboard.lockView);
            engineControl.dashboard.engineOn = engineOn;
            DashboardFlags.engineRequestPending = false;
            // Engine on: refresh the dashboard and apply the mode; the off-only cleanup below is
            // skipped.
            if (engineOn) {
               engineControl.dashboard.updateDashboard();
               engineControl.dashboard.applyEngineState(mode, engineOn);
               break;
            }
            engineControl.dashboard.engineView.setVisibility(View.VISIBLE);
            engineControl.dashboard.applyEngineState(mode, false);
            engineControl.dashboard.engineStatusText.setText(engineControl.dashboard.context.getResources().getString(R.string.ac_off));
            engineControl.dashboard.timerView.setVisibility(View.INVISIBLE);
            engineControl.dashboard.statusView.setVisibility(View.INVISIBLE);
            engineControl.dashboard.lockView.setVisibility(View.INVISIBLE);
            FabHolder.fab.setImageDrawable(engineControl.dashboard.context.getResources().getDrawable(R.drawable.ic_fab_ac));
            Toast.makeText(ContextProvider.get(), engineControl.dashboard.context.getResources().getString(R.string.engine_off), Toast.LENGTH_SHORT).show();
            // Both the start and stop countdowns are cancelled so that neither fires after the
            // engine is off.
            CountDownTimer timer = engineControl.dashboard.startTimer;
            if (timer != null) {
               timer.cancel();
            }

            timer = engineControl.dashboard.stopTimer;
            if (timer != null) {
               timer.cancel();
            }

            engineControl.dashboard.extendView.setVisibility(View.GONE);
            engineControl.dashboard.engineExtended = false;
            SessionUtils.setEngineExtendFlag(Boolean.FALSE);
            // Clearing this timestamp matters because EngineCommandCallback's failure path clears
            // session state only when it is empty.
            SessionUtils.saveEngineTimeOutDisplayTimestamp("");
            break;
         }
         // AC changes only apply the mode and state; no dashboard refresh is done.
         case "AcOnOff": {
            timber.log.Timber.d("view model ac on off--");
            boolean engineOn = callback;
            DashboardFlags dashboard = ((DashboardFlags.DashboardEngineControl) engineCallback.control.control).dashboard;
            dashboard.applyEngineState(mode, engineOn);
            DashboardFlags.engineRequestPending = false;
            break;
         }
         case "CancelDelayStart": {
            Objects.requireNonNull((DashboardFlags.DashboardEngineControl) engineCallback.control.control);
            DashboardFlags.engineRequestPending = false;
            break;
         }
         // For unlisted request types only the cleanup above runs, and engineRequestPending keeps
         // its value.
         default:
            break;
         }
      } else if (model.getRequestBody() != null) {
         // The server's own result message wins; otherwise a fixed generic text is shown.
         if (model.getRequestBody().getResultMsg() != null) {
            String resultMsg = model.getRequestBody().getResultMsg();
            ((DashboardFlags.DashboardEngineControl) engineCallback.control.control).showError(resultMsg);
         } else {
            ((DashboardFlags.DashboardEngineControl) engineCallback.control.control).showError("OOps! Something went wrong.Please try again.");
         }
      } else if (model.getFailureDescription() != null) {
         timber.log.Timber.d("failed 3");
         String failureDescription = model.getFailureDescription();
         ((DashboardFlags.DashboardEngineControl) engineCallback.control.control).showError(failureDescription);
      } else {
         // Used when no request body and no failure description came back.
         String message = activity.getResources().getString(R.string.erro_message);
         ((DashboardFlags.DashboardEngineControl) engineCallback.control.control).showError(message);
      }

   }
}
