/*
 * Opens TripScoreActivity for one trip when the score area of its row is clicked. It passes the
 * trip id together with the adapter's vinNumber, deviceType and primaryCustomerId as extras under
 * fixed keys.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;

import java.util.Objects;

public final class TripScoreClickListener implements View.OnClickListener {
    public final TripHistoryAdapter adapter;
    public final TripHistory tripHistory;

    public TripScoreClickListener(TripHistoryAdapter tripHistoryAdapter, TripHistory tripHistory) {
        this.adapter = tripHistoryAdapter;
        this.tripHistory = tripHistory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripHistoryAdapter tripHistoryAdapter = this.adapter;
        TripHistory tripHistory = this.tripHistory;
        // Fails at once with NullPointerException when no adapter was given, before any Intent is
        // built.
        Objects.requireNonNull(tripHistoryAdapter);
        Intent intent = new Intent(tripHistoryAdapter.context, TripScoreActivity.class);
        // The trip id comes from the captured trip, so the screen opened is the one for the trip
        // bound to this row, even if the list has changed since.
        intent.putExtra("tripId", tripHistory.getTripId());
        intent.putExtra("vinNumber", tripHistoryAdapter.vinNumber);
        intent.putExtra("deviceType", tripHistoryAdapter.deviceType);
        intent.putExtra("primaryCustomerId", tripHistoryAdapter.primaryCustomerId);
        tripHistoryAdapter.context.startActivity(intent);
    }
}
