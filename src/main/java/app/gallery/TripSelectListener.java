/*
 * Keeps a trip checkbox's background in step with its checked state: the red check drawable when
 * checked, the plain checkbox drawable otherwise. It changes only appearance; the selection data
 * is kept by TripCheckClickListener and the adapter.
 */
package app.gallery;

import android.widget.CompoundButton;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

public final class TripSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final TripHistoryAdapter adapter;
    public final TripHistoryAdapter.TripHistoryViewHolder holder;

    public TripSelectListener(TripHistoryAdapter adapter, TripHistoryAdapter.TripHistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TripHistoryAdapter adapter = this.adapter;
        TripHistoryAdapter.TripHistoryViewHolder holder = this.holder;
        Objects.requireNonNull(adapter);
        // Calls to setChecked during binding and user clicks both reach this method, so the
        // background follows either kind of change.
        if (compoundButton.isChecked()) {
            holder.tripCheckBox.setBackground(adapter.context.getDrawable(R.drawable.ic_red_check));
        } else {
            holder.tripCheckBox.setBackground(adapter.context.getDrawable(R.drawable.ic_checkbox));
        }
    }
}
