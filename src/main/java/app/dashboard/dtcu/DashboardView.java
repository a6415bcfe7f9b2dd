/*
 * Callback contract that the dashboard screen implements, so that view-model and API-callback code
 * can push vehicle data, warning-lamp states, remote command results and connection or loading
 * state into the UI. DashboardViewModel holds one instance, which DashboardViewModelFactory passes
 * in, and the callbacks in this package reach it through viewModel.view.
 */
package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.GpsData;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashboardFireStoreResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus;

import java.util.ArrayList;

public interface DashboardView {
    void showVinMessage(String vin);
    void showRequestId(String requestId);
    void showDongleData(LiveDashboardResponsePojo dashboardResponsePojo);
    void showDashboardData(LiveDashboardResponsePojo dashboardResponsePojo);
    void showEmptyState();
    void setEngineWarning(boolean warning);

    void setBatteryWarning(boolean warning);

    void setLightWarning(boolean warning);

    void setDoorWarning(boolean warning);

    void setSeatbeltWarning(boolean warning);

    void setTyreWarning(boolean warning);

    void setFuelWarning(boolean warning);

    void setOilWarning(boolean warning);
    void showWarningLamps(ArrayList<WarningLampsStatus> warningLampsStatusArrayList);
    void showRemoteResult(String key, String msg);
    void showFirestoreResult(String key, String msg);
    void resetState();

    /**
     * RemoteFetchApiCallback and RemoteVinApiCallback pass the API's error message here.
     * RemoteFetchApiCallback passes a generic error string when no status came back.
     */
    void showToastMessage(String message);
    /**
     * startRemoteRequest sets this to true before the request goes out. RemoteFetchApiCallback or
     * RemoteVinApiCallback sets it back to false when the answer arrives.
     */
    void setConnected(boolean connected);
    void setLoading(boolean loading);
    void showDismissed();
    void hideProgress();
    void showErrorMessage(String message);
    void showRefreshing();

    void showGpsData(GpsData gpsData);
    void showFireStoreData(LiveDashboardFireStoreResponse liveDashboardFireStoreResponse);
    void showLocation(double lat, double lon);


}
