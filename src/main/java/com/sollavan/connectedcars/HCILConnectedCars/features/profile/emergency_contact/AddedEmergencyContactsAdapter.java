/*
 * Binds up to five saved emergency contacts into editable rows and labels them "Emergency Contact
 * 1" onward. Phone numbers are shortened to ten digits for display where a known prefix allows.
 * Save, edit and delete taps go to one ViewClickListener held in a static field, so the listener
 * set last receives clicks from every instance of this adapter. That listener must be set before
 * any row is tapped, since the click handlers call it without a null check. Each bind also hands
 * the row's views to makeEditTextNonClickable on a new EmergencyContactFragment.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.content.Context;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

import java.util.List;

import timber.log.Timber;

public class AddedEmergencyContactsAdapter extends RecyclerView.Adapter<AddedEmergencyContactsAdapter.ViewHolder> {

    /**
     * Static, so it is shared by all adapters of this class; a later setEmergencyViewClickListener
     * call replaces the listener for every instance.
     */
    private static ViewClickListener mViewClickListener;
    private List<EmergencyContact> emergencyContact;
    private Context context;

    public AddedEmergencyContactsAdapter(Context context, List<EmergencyContact> emergencyContact) {
        this.context = context;
        this.emergencyContact = emergencyContact;
    }

    @Override
    public int getItemCount() {

        // Caps the list at five rows: 3 contacts give 3, and 8 contacts give 5, so entries past
        // index 4 are never bound.
        if (emergencyContact.size() >= 5) {
            return 5;
        } else {
            return emergencyContact.size();
        }
    }

    public void setEmergencyViewClickListener(AddedEmergencyContactsAdapter.ViewClickListener _ViewClickListener) {
        mViewClickListener = _ViewClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String emergencyMobile = emergencyContact.get(position).getEmergencyContactNo();
        String emergencyName = emergencyContact.get(position).getEmergencyName();

        // A null number leaves the field untouched, so a recycled row keeps whatever text it
        // showed before; the name check below behaves the same way.
        if (emergencyMobile != null) {
            // Only spaces are removed here; dashes, brackets and other characters stay in the text
            // that is measured and cut.
            String replace_legth = emergencyMobile.replace(" ", "");
            // Longer numbers lose a prefix to leave ten digits: "098765432101" becomes
            // "9876543210", "+919876543210" drops "+91", and "919876543210" drops "91". The
            // leading-zero test reads the stripped text, while the "+" and "91" tests read the
            // original, so a leading space can skip them. Longer input that matches none of the
            // prefixes, or has too few digits after its prefix, is shown with spaces intact.
            if (replace_legth.length() > 10) {
                if (replace_legth.startsWith("0")) {
                    emergencyMobile = replace_legth.substring(1, 11);
                } else if (emergencyMobile.startsWith("+") && replace_legth.length() >= 13) {
                    emergencyMobile = replace_legth.substring(3, 13);
                } else if (emergencyMobile.startsWith("91") && replace_legth.length() >= 12) {
                    emergencyMobile = replace_legth.substring(2, 12);
                }
                holder.txt_contact_mobile.setText(emergencyMobile);
                holder.txt_contact_mobile.setTextColor(context.getColor(R.color.white));
            } else {
                // Ten characters or fewer after removing spaces are shown without spaces, for
                // example "98765 43210" becomes "9876543210".
                holder.txt_contact_mobile.setText(replace_legth);
                holder.txt_contact_mobile.setTextColor(context.getColor(R.color.white));
            }
        }
        if (emergencyName != null) {
            holder.txt_contact_name.setText(emergencyName);
            holder.txt_contact_name.setTextColor(context.getColor(R.color.white));
        }
        // The label is one-based: position 0 shows "Emergency Contact 1".
        holder.txt_emergency_contact_count.setText("Emergency Contact " + (position + 1) + "");

        // Only the colour of the country code field is set; its text is not touched here.
        holder.edt_country_code.setTextColor(context.getColor(R.color.white));

        // A fresh fragment is created on every bind just to run this method on the row's views,
        // and it is not added to any fragment manager here.
        EmergencyContactFragment emergencyContactFragment = new EmergencyContactFragment();
        emergencyContactFragment.makeEditTextNonClickable(holder.img_edit, holder.img_delete, holder.text_save, holder.txt_contact_name,
                holder.txt_contact_mobile, holder.edt_country_code);

        //call save click
        holder.text_save.setOnClickListener(view ->
                mViewClickListener.saveClick(position, holder.img_edit, holder.img_delete,
                        holder.text_save, holder.txt_contact_name, holder.txt_contact_mobile,
                        holder.edt_country_code)
        );
        //call edit click
        holder.img_edit.setOnClickListener(view ->
                mViewClickListener.editClick(position, holder.img_edit, holder.img_delete,
                        holder.text_save, holder.txt_contact_name, holder.txt_contact_mobile,
                        holder.edt_country_code)
        );
        //call delete click
        holder.img_delete.setOnClickListener(view -> {
            Timber.d("Delete click=");
            // All three handlers pass the position captured at bind time, so if the list shifts
            // without a rebind the index may point at a different contact.
            mViewClickListener.deleteClick(position, holder.img_edit, holder.img_delete,
                    holder.text_save, holder.txt_contact_name, holder.txt_contact_mobile,
                    holder.edt_country_code);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_selected_contacts, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each callback gets the row's position plus its edit, delete and save controls and its three
     * input fields, so the receiver can toggle the row's editing state directly.
     */
    public interface ViewClickListener {
        void saveClick(int position, ImageView img_edit, ImageView img_delete,
                       TextView text_save, EditText txt_contact_name, EditText txt_contact_mobile, EditText edt_country_code);

        void editClick(int position, ImageView img_edit, ImageView img_delete,
                       TextView text_save, EditText txt_contact_name, EditText txt_contact_mobile, EditText edt_country_code);

        void deleteClick(int position, ImageView img_edit, ImageView img_delete,
                         TextView text_save, EditText txt_contact_name, EditText txt_contact_mobile, EditText edt_country_code);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Name, number and country code are EditText fields, so a row can be edited in place
         * rather than only shown.
         */
        private final EditText txt_contact_name;
        private final EditText txt_contact_mobile;
        private final EditText edt_country_code;
        private final TextView txt_emergency_contact_count;
        private final TextView text_save;
        private final ImageView img_edit;
        private final ImageView img_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_contact_name = itemView.findViewById(R.id.txt_emergency_name);
            edt_country_code = itemView.findViewById(R.id.edt_country_code);
            txt_contact_mobile = itemView.findViewById(R.id.txt_emergency_number);
            txt_emergency_contact_count = itemView.findViewById(R.id.txt_emergency_contact_count);
            text_save = itemView.findViewById(R.id.text_save);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);

            // Returning false from onCreateActionMode aborts the text-selection action mode, so
            // the name field shows no copy, cut or paste menu.
            txt_contact_name.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {

                }
            });
            // Same suppression for the mobile field; the country code field keeps its normal
            // selection menu.
            txt_contact_mobile.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {

                }
            });
        }
    }
}
