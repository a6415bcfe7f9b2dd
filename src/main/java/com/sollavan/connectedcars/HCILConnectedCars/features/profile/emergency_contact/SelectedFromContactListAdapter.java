/*
 * Shows the contacts already picked on the add-contact screen. Each row has a name, a number and a
 * visible tick, reusing the same row layout as AllContactListAdapter. Tapping a row asks the
 * hosting AddEmergencyContactsActivity to remove that entry through deleteData, so the context
 * must be that activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.AddEmergencyContactsActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

import java.util.List;

import timber.log.Timber;

public class SelectedFromContactListAdapter extends RecyclerView.Adapter<SelectedFromContactListAdapter.ViewHolder> {

    private List<EmergencyContact> contact_list;
    private Context context;

    //Constructor
    public SelectedFromContactListAdapter(Context context, List<EmergencyContact> contact_list) {
        this.context = context;
        this.contact_list = contact_list;
    }

    @Override
    public int getItemCount() {
        // Every picked contact gets a row; the list is read live, so changes need a notify call.
        return contact_list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tick is set visible on every bind, because every row in this list is a selected
        // contact.
        holder.img_selected_tick.setVisibility(View.VISIBLE);
        // Logs the contact object's string form on each bind.
        Timber.i("Hashmap" + contact_list.get(position));
        // String concatenation turns a null number or name into the text "null".
        holder.txt_contact_mobile.setText("" + contact_list.get(position).getEmergencyContactNo());
        holder.txt_contact_name.setText("" + contact_list.get(position).getEmergencyName());
        // Deletes by the position captured at bind time. If the list changes without rebinding,
        // the index may name a different contact.
        holder.itemView.setOnClickListener(view -> {
            ((AddEmergencyContactsActivity) context).deleteData(position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_all_contacts, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_contact_name, txt_contact_mobile;
        private final ImageView img_selected_tick;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_contact_name = itemView.findViewById(R.id.txt_contact_name);
            txt_contact_mobile = itemView.findViewById(R.id.txt_contact_mobile);
            img_selected_tick = itemView.findViewById(R.id.img_selected_tick);
        }
    }
}
