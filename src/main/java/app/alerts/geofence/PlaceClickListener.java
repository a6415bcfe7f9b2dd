/*
 * Click handler for one suggestion row. It returns the chosen place's name, latitude and longitude
 * to the caller under the extras "placeName", "latitude" and "longitude" with RESULT_OK, then
 * finishes the hosting activity.
 */
package app.alerts.geofence;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.view.View;

public final class PlaceClickListener implements View.OnClickListener {
    public final SuggestionAdapter searchActivity;
    /**
     * The position is captured when the listener is built, and it is used to index into locations
     * at click time.
     */
    public final int position;

    public PlaceClickListener(SuggestionAdapter suggestionAdapter, int i) {
        this.searchActivity = suggestionAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SuggestionAdapter searchActivity = this.searchActivity;
        int position = this.position;
        Intent intent = new Intent();
        intent.putExtra("placeName", searchActivity.locations.get(position).placeName);
        intent.putExtra("latitude", searchActivity.locations.get(position).latitude);
        intent.putExtra("longitude", searchActivity.locations.get(position).longitude);

        searchActivity.activity.setResult(RESULT_OK, intent);
        searchActivity.activity.finish();
    }
}
