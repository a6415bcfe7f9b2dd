/*
 * Shows each CarDetail as a read-only row with two texts: the vehicle's registration number, and a
 * permission label. The label is the remote_access_full string when getRemoteAccess() is true and
 * the remote_access_partial string otherwise. The context is used only to look up those string
 * resources.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner;

import java.util.List;

public class SecondaryOwnerVehicleReadOnlyAdapter extends RecyclerView.Adapter<SecondaryOwnerVehicleReadOnlyAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference. The row count and the bound data come straight from this list.
     */
    private List<SecondaryOwner.CarDetail> carDetails;

    public SecondaryOwnerVehicleReadOnlyAdapter(List<SecondaryOwner.CarDetail> carDetails, Context context) {
        this.context = context;
        this.carDetails = carDetails;
    }

    @Override
    public int getItemCount() {
        return carDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_vehicle_no_read_only, txt_vehicle_permission_read_only;

        public ViewHolder(View view) {
            super(view);
            txt_vehicle_no_read_only = view.findViewById(R.id.txt_vehicle_no_read_only);
            txt_vehicle_permission_read_only = view.findViewById(R.id.txt_vehicle_permission_read_only);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_vehicle_no_read_only.setText(carDetails.get(position).getVehRegNumber());
        // There are only two outcomes: any value other than true shows the partial-access label.
        if(carDetails.get(position).getRemoteAccess()) {
            holder.txt_vehicle_permission_read_only.setText(context.getResources().getString(R.string.remote_access_full));
        }else{
            holder.txt_vehicle_permission_read_only.setText(context.getResources().getString(R.string.remote_access_partial));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here, because RecyclerView attaches item views
        // itself.
        View v = AppUtils.inflateView(parent, R.layout.item_vehicle_read_only, parent, false);
        return new ViewHolder(v);

    }
}
