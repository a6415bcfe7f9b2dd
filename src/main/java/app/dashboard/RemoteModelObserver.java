/*
 * A LiveData observer for FireStoreRemoteModel. A "success" status refreshes the screen's status.
 * Any other status shows the server's result message in a toast.
 */
package app.dashboard;

import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;

public final class RemoteModelObserver implements androidx.lifecycle.Observer {
    public final DashboardFlags screen;

    public RemoteModelObserver(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }

    @Override
    public final void onChanged(Object value) {
        DashboardFlags dashboardFlags = this.screen;
        FireStoreRemoteModel fireStoreRemoteModelObj = (FireStoreRemoteModel) value;
        if ("success".equals(fireStoreRemoteModelObj.getEventStatus())) {
            dashboardFlags.refreshStatus();
        } else {
            // The toast uses the application context from Mapbox rather than the screen's.
            Toast.makeText(com.mapbox.mapboxsdk.Mapbox.getApplicationContext(), fireStoreRemoteModelObj.getRequestBody().getResultMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
