/*
 * Toggles a trip's selection when its checkbox is clicked. The checked flag of the trip in the
 * adapter's list and the checkbox itself are flipped together. The captured trip then gets the row
 * position and is reported through the adapter's static selection listener.
 */
package app.gallery;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;

public final class TripCheckClickListener implements View.OnClickListener {
    public final TripHistoryAdapter adapter;
    public final int position;
    public final TripHistoryAdapter.TripHistoryViewHolder holder;
    public final TripHistory tripHistory;

    public TripCheckClickListener(TripHistoryAdapter tripHistoryAdapter, int position, TripHistoryAdapter.TripHistoryViewHolder tripHistoryViewHolder, TripHistory tripHistory) {
        this.adapter = tripHistoryAdapter;
        this.position = position;
        this.holder = tripHistoryViewHolder;
        this.tripHistory = tripHistory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripHistoryAdapter tripHistoryAdapter = this.adapter;
        int i = this.position;
        TripHistoryAdapter.TripHistoryViewHolder tripHistoryViewHolder = this.holder;
        TripHistory tripHistory = this.tripHistory;
        // The old state is read from the list entry, not from the checkbox, because CompoundButton
        // toggles itself before onClick runs; for example, an unchecked trip ends up checked in
        // both places.
        if (!tripHistoryAdapter.trips.get(i).getChecked()) {
            tripHistoryViewHolder.tripCheckBox.setChecked(true);
            tripHistoryAdapter.trips.get(i).setChecked(true);
        } else {
            tripHistoryViewHolder.tripCheckBox.setChecked(false);
            tripHistoryAdapter.trips.get(i).setChecked(false);
        }
        tripHistory.setPosition(i);
        // The trip is reported when it is checked and also when it is unchecked, so the listener
        // has to read getChecked() to tell which happened.
        TripHistoryAdapter.selectionListener.markChecked(tripHistory);
    }
}
