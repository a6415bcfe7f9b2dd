/*
 * Click handler for a selected service's delete icon. It passes the position captured at bind time
 * to the adapter's OnServiceRemoveListener, which must already be set.
 */
package app.service.costsummary.adapter;

import android.view.View;

public class RemoveServiceClickListener
implements View.OnClickListener {
    public final SelectedServicesAdapter adapter;
    public final int position;

    public RemoveServiceClickListener(SelectedServicesAdapter selectedServicesAdapter, int position) {
        this.adapter = selectedServicesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemRemoved(this.position);
    }
}
