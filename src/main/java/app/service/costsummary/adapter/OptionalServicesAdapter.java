/*
 * RecyclerView adapter that lists optional services, each with name, description, price and an add
 * button. Rows whose service is in selectedItems show the button hidden. A press on the button
 * goes through AddServiceClickListener to the OnServiceAddListener held in listener. Both lists
 * are kept by reference, and List.contains decides selection, so the item type's equals decides
 * too.
 */
package app.service.costsummary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesResponse;

import java.text.DecimalFormat;
import java.util.List;

public class OptionalServicesAdapter
extends RecyclerView.Adapter<OptionalServicesAdapter.OptionalServiceViewHolder> {
    public OnServiceAddListener listener;
    public List<OtherServicesResponse> items;
    public List<OtherServicesResponse> selectedItems;

    public OptionalServicesAdapter(List<OtherServicesResponse> items, Context context, List<OtherServicesResponse> selectedItems) {
        this.items = items;
        this.selectedItems = selectedItems;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(OptionalServiceViewHolder holder, int position) {
        OtherServicesResponse otherServicesResponse = this.items.get(position);
        holder.heading.setText(otherServicesResponse.getName());
        holder.description.setText(otherServicesResponse.getDescription());
        // Example: a standard price of 45000 shows as "Rs. 45,000/-"; the trailing 0 in the
        // pattern makes a price of 0 show as "Rs. 0/-".
        holder.cost.setText(AppUtils.newBuilder("Rs. ").append(new DecimalFormat("##,##,##0").format(otherServicesResponse.getStandardPrice()).toString()).append("/-").toString());
        // Already selected services hide their add button
        if (this.selectedItems.isEmpty() || !this.selectedItems.contains(otherServicesResponse)) {
            // Visibility must be reset here because recycled holders may still have it hidden.
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind because recycled holders move to other positions;
        // the position captured here is the one the row shows now.
        holder.addButton.setOnClickListener(new AddServiceClickListener(this, holder, position));
        holder.addButton.setTag(position);
    }

    @Override
    public OptionalServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionalServiceViewHolder(AppUtils.inflateView(viewGroup, R.layout.layout_service_calculator_optional_services_list_item, viewGroup, false));
    }

    /**
     * Receives the adapter position of the row whose add button was pressed.
     */
    public static interface OnServiceAddListener {
        public void onItemAdded(int position);
    }

    /**
     * Keeps the four row views that are looked up once per inflated layout, so binding does not
     * search the view tree again.
     */
    public static class OptionalServiceViewHolder
    extends RecyclerView.ViewHolder {
        public Button addButton;
        public TextView cost;
        public TextView description;
        public TextView heading;

        public OptionalServiceViewHolder(View view) {
            super(view);
            this.heading = view.findViewById(R.id.optionalServiceHeading);
            this.description = view.findViewById(R.id.optionalServiceDescription);
            this.cost = view.findViewById(R.id.optionalServiceCost);
            this.addButton = view.findViewById(R.id.buttonAddOptionalServiceItem);
        }
    }
}
