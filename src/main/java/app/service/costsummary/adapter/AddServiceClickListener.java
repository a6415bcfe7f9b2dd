/*
 * Click handler for an optional service's add button: it hides that button and reports the row's
 * position to the adapter's listener. The position is the one captured when the row was bound, not
 * one read from the holder at click time.
 */
package app.service.costsummary.adapter;

import android.view.View;

import java.util.Objects;

public final class AddServiceClickListener
implements View.OnClickListener {
    public final OptionalServicesAdapter adapter;
    public final OptionalServicesAdapter.OptionalServiceViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        OptionalServicesAdapter optionalServicesAdapter = this.adapter;
        OptionalServicesAdapter.OptionalServiceViewHolder optionalServiceViewHolder = this.holder;
        int itemPosition = this.position;
        Objects.requireNonNull(optionalServicesAdapter);
        // INVISIBLE keeps the button's space so the row layout does not shift.
        optionalServiceViewHolder.addButton.setVisibility(View.INVISIBLE);
        // The adapter's listener must be set before any click, or this call throws a
        // NullPointerException.
        optionalServicesAdapter.listener.onItemAdded(itemPosition);
    }

    public AddServiceClickListener(OptionalServicesAdapter optionalServicesAdapter, OptionalServicesAdapter.OptionalServiceViewHolder optionalServiceViewHolder, int position) {
        this.adapter = optionalServicesAdapter;
        this.holder = optionalServiceViewHolder;
        this.position = position;
    }
}
