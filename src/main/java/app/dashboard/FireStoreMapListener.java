/*
 * A Firestore map callback that turns the raw map into a FireStoreRemoteModel with Gson. It
 * refreshes the screen's status when the event succeeded. Otherwise it toasts the server's result
 * message, or the generic error when there is none.
 */
package app.dashboard;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import app.bundles.FirestoreListeners;

import java.util.Map;

public final class FireStoreMapListener implements FirestoreListeners.MapCallback {
    public final BaseActivity context;
    public final DashboardFlags screen;

    public FireStoreMapListener(DashboardFlags dashboardFlags, BaseActivity baseActivity) {
        this.screen = dashboardFlags;
        this.context = baseActivity;
    }

    @Override
    public final void onSuccess(Map map) {
        DashboardFlags dashboardFlags = this.screen;
        BaseActivity baseActivity = this.context;
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        // Converting the map to a JSON tree first lets Gson fill the model's fields by its usual
        // name matching.
        FireStoreRemoteModel fireStoreRemoteModelObj = jsonMapper.fromJson(jsonMapper.toJsonTree(map), FireStoreRemoteModel.class);
        // A null eventStatus falls through to the error handling. Only "success" triggers a refresh.
        if ("success".equals(fireStoreRemoteModelObj.getEventStatus())) {
            timber.log.Timber.d("getEngineDelayTimerRealValue=readDataFromFireStore");
            dashboardFlags.refreshStatus();
        } else if (fireStoreRemoteModelObj.getRequestBody() != null) {
            if (fireStoreRemoteModelObj.getRequestBody().getResultMsg() != null) {
                Toast.makeText(baseActivity, fireStoreRemoteModelObj.getRequestBody().getResultMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(baseActivity, baseActivity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(baseActivity, baseActivity.getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
        }
    }
}
