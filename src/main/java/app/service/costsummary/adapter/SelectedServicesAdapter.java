/*
 * RecyclerView adapter for the services already chosen; each row shows name, price and a delete
 * icon. A tap on the icon goes through RemoveServiceClickListener to the OnServiceRemoveListener
 * in listener. The adapter itself never changes items, so removing the item and refreshing the
 * list are left to that listener.
 */
package app.service.costsummary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesResponse;

import java.text.DecimalFormat;
import java.util.List;

import timber.log.Timber;

public class SelectedServicesAdapter
extends RecyclerView.Adapter<SelectedServicesAdapter.SelectedServiceViewHolder> {
    public OnServiceRemoveListener listener;
    public List<OtherServicesResponse> items;

    /**
     * items is kept by reference, so changes the caller makes appear once the adapter is notified.
     */
    public SelectedServicesAdapter(Context context, List<OtherServicesResponse> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView may call getItemCount many times per
        // layout pass.
        Timber.i("Added Items List size : %s", new Object[]{this.items.size()});
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SelectedServiceViewHolder holder, int position) {
        OtherServicesResponse otherServicesResponse = this.items.get(position);
        holder.heading.setText(otherServicesResponse.getName());
        // Same price format as the optional list: 1500 shows as "Rs. 1,500/-".
        holder.cost.setText(AppUtils.newBuilder("Rs. ").append(new DecimalFormat("##,##,##0").format(otherServicesResponse.getStandardPrice()).toString()).append("/-").toString());
        // Set again on each bind, so a recycled holder reports its current position and not the
        // one it had before.
        holder.deleteIcon.setOnClickListener(new RemoveServiceClickListener(this, position));
        holder.deleteIcon.setTag(position);
    }

    @Override
    public SelectedServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectedServiceViewHolder(AppUtils.inflateView(viewGroup, R.layout.layout_service_calculator_optional_services_selected_item, viewGroup, false));
    }

    public static interface OnServiceRemoveListener {
        public void onItemRemoved(int position);
    }

    /**
     * Keeps the three row views that are looked up once when the row layout is inflated.
     */
    public static class SelectedServiceViewHolder
    extends RecyclerView.ViewHolder {
        public TextView cost;
        public ImageView deleteIcon;
        public TextView heading;

        public SelectedServiceViewHolder(View view) {
            super(view);
            this.heading = view.findViewById(R.id.optionalSelectedServiceHeading);
            this.cost = view.findViewById(R.id.optionalSelectedServiceCost);
            this.deleteIcon = view.findViewById(R.id.imageViewSelectedServicesDeletion);
        }
    }
}
