package app.dashboard.dtcu;

import app.bundles.FirestoreListeners;

import com.google.gson.JsonElement;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashboardFireStoreResponse;

import java.util.Map;

public final class LiveDashboardCallback implements FirestoreListeners.MoveCallback {
    public final LiveDashboardViewModel presenter;

    public LiveDashboardCallback(LiveDashboardViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLiveDataReceived(Map mapValue) {
        LiveDashboardViewModel presenter = this.presenter;
        try {
            if (mapValue != null) {
                b.f.e.k gson = new b.f.e.k();
                JsonElement element = gson.o(mapValue);
                LiveDashboardFireStoreResponse liveResponse = gson.b(element, LiveDashboardFireStoreResponse.class);
                if (liveResponse.getData() != null) {
                    l0.a.a.a("dashboard event move vehicle reStatus==%s", liveResponse.getData().getRemoteEngineStart().getVehicleStartEvent().getResStatus());
                    presenter.dashboardLiveData.j(liveResponse.getData());
                }
            } else {
                l0.a.a.a("print message value null");
                presenter.dashboardLiveData.j(null);
            }
        } catch (Exception e) {
            presenter.dashboardLiveData.j(null);
        }
    }
}
