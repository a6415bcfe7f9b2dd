/*
 * Parses live Firestore updates into a LiveDashboardFireStoreResponse and posts its data section
 * to the live view model's dashboardLiveData. A null map, or any exception during conversion,
 * posts null instead, so observers must treat null as having no data.
 */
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
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JsonElement element = gson.toJsonTree(mapValue);
                LiveDashboardFireStoreResponse liveResponse = gson.fromJson(element, LiveDashboardFireStoreResponse.class);
                // When the response has no data section, nothing is posted and the LiveData keeps
                // its previous value.
                if (liveResponse.getData() != null) {
                    // Both levels are checked before logging the start status, since either may be
                    // absent from the document.
                    if (liveResponse.getData().getRemoteEngineStart() != null
                            && liveResponse.getData().getRemoteEngineStart().getVehicleStartEvent() != null) {
                        timber.log.Timber.d("dashboard event move vehicle reStatus==%s", liveResponse.getData().getRemoteEngineStart().getVehicleStartEvent().getResStatus());
                    }
                    presenter.dashboardLiveData.postValue(liveResponse.getData());
                }
            } else {
                timber.log.Timber.d("print message value null");
                presenter.dashboardLiveData.postValue(null);
            }
        } catch (Exception e) {
            // Any parse or access failure clears the LiveData instead of passing the exception to
            // the caller.
            presenter.dashboardLiveData.postValue(null);
        }
    }
}
