/*
 * Shows the chosen emergency contacts as chips, one per list entry, each displaying only the
 * contact's name.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

import java.util.List;

import timber.log.Timber;

public class SelectedChipFromContactListAdapter extends RecyclerView.Adapter<SelectedChipFromContactListAdapter.ViewHolder> {

    private List<EmergencyContact> contact_list;
    private Context context;

    public SelectedChipFromContactListAdapter(Context context, List<EmergencyContact> contact_list) {
        this.context = context;
        this.contact_list = contact_list;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown with no cap. The list is read live, so callers must notify the
        // adapter after changing it.
        return contact_list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Logs the list size on each bind, so it repeats once per visible chip.
        Timber.d("Contact chip list count%s", contact_list.size());
        // The empty-string prefix turns a null name into the text "null" instead of leaving the
        // chip blank.
        holder.txt_contact_name.setText("" + contact_list.get(position).getEmergencyName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip_contact, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_contact_name;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_contact_name = itemView.findViewById(R.id.txt_customer_name);
        }
    }
}
