/*
 * Retrofit callback for an auth-token request that discards the outcome. The response and failure
 * methods both have empty bodies, and the constructor does not keep the activity it is given.
 */
package app.alerts.geofence;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.AutoSuggestActivity;
import com.weldazo.services.api.auth.model.AtlasAuthToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyAuthCallback implements Callback<AtlasAuthToken> {
    public EmptyAuthCallback(AutoSuggestActivity activity) {
    }

    @Override
    public void onResponse(Call<AtlasAuthToken> call, Response<AtlasAuthToken> response) {}

    @Override
    public void onFailure(Call<AtlasAuthToken> call, Throwable throwable) {}
}
