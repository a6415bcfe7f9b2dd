package app.gallery;

import android.widget.CompoundButton;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

/**
 * Swaps the checkbox background between the red-check and plain drawables whenever its checked
 * state changes, whether from a tap or from the adapter re-checking a previously selected trip.
 */
public final class TripSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final TripHistoryAdapter adapter;
    public final TripHistoryAdapter.TripHistoryViewHolder holder;

    public TripSelectListener(TripHistoryAdapter tripHistoryAdapter, TripHistoryAdapter.TripHistoryViewHolder tripHistoryViewHolder) {
        this.adapter = tripHistoryAdapter;
        this.holder = tripHistoryViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TripHistoryAdapter tripHistoryAdapter = this.adapter;
        TripHistoryAdapter.TripHistoryViewHolder tripHistoryViewHolder = this.holder;
        Objects.requireNonNull(tripHistoryAdapter);
        // Reads the state from the button itself rather than the flag passed in, so both always
        // agree here.
        if (compoundButton.isChecked()) {
            tripHistoryViewHolder.tripCheckBox.setBackground(tripHistoryAdapter.context.getDrawable(R.drawable.ic_red_check));
        } else {
            tripHistoryViewHolder.tripCheckBox.setBackground(tripHistoryAdapter.context.getDrawable(R.drawable.ic_checkbox));
        }
    }
}
