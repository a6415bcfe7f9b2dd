/*
 * Handles the reply to an auto-suggest place search made with Retrofit. A failed call shows the
 * error text as a toast and logs it through Timber. A 200 reply with a body fills the activity's
 * recycler view with a SuggestionAdapter over the returned locations. A 200 reply without a body
 * shows the unable-to-fetch toast. The callback keeps only the activity it was built with and
 * writes directly to that activity's recyclerView field.
 */
package app.alerts.geofence;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.AutoSuggestActivity;
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.weldazo.services.api.autosuggest.model.ELocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class AutoSuggestCallback implements Callback<AutoSuggestAtlasResponse> {
    public final AutoSuggestActivity activity;

    public AutoSuggestCallback(AutoSuggestActivity autoSuggestActivity) {
        activity = autoSuggestActivity;
    }

    @Override
    public void onFailure(Call<AutoSuggestAtlasResponse> call, Throwable t) {
        AutoSuggestActivity.showToast(activity, t.toString());
        timber.log.Timber.i(t.toString());
    }

    @Override
    public void onResponse(Call<AutoSuggestAtlasResponse> call, Response<AutoSuggestAtlasResponse> response) {
        try {
            // Non-200 codes fall through with no toast and no change to the list.
            if (response.code() == 200) {
                AutoSuggestAtlasResponse suggestedLocations_ = response.body();
                if (suggestedLocations_ != null) {
                    ArrayList<ELocation> suggestedLocations = suggestedLocations_.getSuggestedLocations();
                    // An empty suggestion list leaves the recycler view's visibility and adapter
                    // untouched, so an earlier result stays on screen.
                    if (suggestedLocations.size() > 0) {
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.recyclerView.setAdapter(
                                new SuggestionAdapter(
                                        activity,
                                        suggestedLocations
                                        , new SuggestionAdapter.OnSuggestionClickListener() {
                                }
                                )
                        );
                    }
                } else {
                    AutoSuggestActivity.showToast(activity, activity.getResources().getString(R.string.geofence_unable_to_fetch_data));
                }
            }
        } catch (Exception e) {
            // Any exception while reading the body or setting the adapter is only printed, so this
            // method never throws back into Retrofit.
            e.printStackTrace();
        }
    }
}
