package app.dashboard;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

import app.bundles.FirestoreListeners;

import java.util.Map;

/**
 * Firestore result listener. It turns the raw map into a FireStoreRemoteModel by writing it to
 * JSON and reading it back.
 */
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
        b.f.e.k jsonMapper = new b.f.e.k();
        FireStoreRemoteModel fireStoreRemoteModelObj = jsonMapper.b(jsonMapper.o(map), FireStoreRemoteModel.class);
        // A null eventStatus throws here. Only "success" triggers a refresh.
        if (fireStoreRemoteModelObj.getEventStatus().equals("success")) {
            l0.a.a.a("getEngineDelayTimerRealValue=readDataFromFireStore");
            dashboardFlags.refreshStatus();
        } else if (fireStoreRemoteModelObj.getRequestBody() != null) {
            if (fireStoreRemoteModelObj.getRequestBody().getResultMsg() != null) {
                Toast.makeText(baseActivity, fireStoreRemoteModelObj.getRequestBody().getResultMsg(), Toast.LENGTH_SHORT).show();
            } else {
                b.c.a.a.a.Z(baseActivity, R.string.erro_message, baseActivity, 0);
            }
        } else {
            b.c.a.a.a.Z(baseActivity, R.string.erro_message, baseActivity, 0);
        }
    }
}
