/*
 * Binds each secondary owner to a card that shows name, phone, email and relationship, either
 * locked for viewing or unlocked for entry, along with that owner's vehicle permissions. The
 * static ProfileSecondaryOwnerFragment.createUserValue flag picks the mode. When it is set, holder
 * creation and the next bind open an editable form and a vehicle list built against
 * vehicleDetails, and that bind clears the flag. Otherwise the card is locked and shows a
 * read-only list of the owner's cars. Add, edit and delete taps find their row through view tags
 * and pass the card's views and rebuilt permission models to the shared ViewClickListener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.profile.secondaryowner.RelationTouchListener;
import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.VehicleDetail;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.view.ProfileSecondaryOwnerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RecyclerView adapter with one card per entry of secondaryOwner. vehicleDetails is the full list
 * of vehicles that every editable permission list is built against, so its order fixes the order
 * of all checkbox and radio model lists.
 */
public class SecondaryOwnerAdapter extends RecyclerView.Adapter<SecondaryOwnerAdapter.ViewHolder> {
    private ArrayList<VehicleRadioNumberFullModel> vehicleRadioNumberFullModelArrayList = new ArrayList<>();
    /**
     * Owner's cars in radio form for the row most recently opened for editing. It is null when
     * that owner's car list is null, which getRadioFullModel reads as remote access on every
     * vehicle.
     */
    private ArrayList<VehicleRadioNumberCarDetails> vehicleRadioNumberCarDetailsArrayList = new ArrayList<>();
    private LinearLayoutManager recyclerLayoutManager;
    private LinearLayoutManager recyclerReadOnlyLayoutManager;
    private List<VehicleDetail> vehicleDetails;
    /**
     * Registration numbers taken from getVehRegNumber for the cars of the row most recently opened
     * for editing. It is null when that owner's car list is null.
     */
    private ArrayList<String> responseVinNumberList;
    /**
     * Static, so every adapter instance shares the context of the instance constructed last. The
     * static resizeEditTextDrawable and the holder's toasts both read it.
     */
    public static Context mContext;
    /**
     * These two lists start as the ones given to the constructor and are replaced by
     * setVehicleEditListAdapter each time a row opens for editing. The add-user tap passes
     * whatever they hold at that moment, so they reflect the row edited most recently.
     */
    private ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels;
    private ArrayList<VehicleRadioFullModel> vehicleRadioFullModels;
    private ArrayList<VehicleRadioPartialModel> vehicleRadioPartialModels;
    /**
     * Backing data. getItemCount reads its size on each call, and every click handler indexes it
     * by the row tag.
     */
    public List<SecondaryOwner> secondaryOwner;
    /**
     * Static, so it is shared by all instances. Bind and the holder constructor call it without a
     * null check whenever createUserValue is set, so it must be assigned before rows are shown in
     * that mode.
     */
    public static ViewClickListener mViewClickListener;
    /**
     * Holds the holder created most recently by onCreateViewHolder.
     */
    private ViewHolder vh;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    /**
     * Keeps the given list references as they are, so changes a caller later makes to them are
     * seen on the next bind. The two model lists are replaced once any row opens for editing.
     */
    public SecondaryOwnerAdapter(Context context, List<SecondaryOwner> secondaryOwner, List<VehicleDetail> vehicleDetails, ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels
            , ArrayList<VehicleRadioFullModel> vehicleRadioFullModels, ArrayList<VehicleRadioPartialModel> vehicleRadioPartialModels) {
        this.mContext = context;
        this.secondaryOwner = secondaryOwner;
        this.vehicleDetails = vehicleDetails;
        this.vehicleCheckBoxModels = vehicleCheckBoxModels;
        this.vehicleRadioFullModels = vehicleRadioFullModels;
        this.vehicleRadioPartialModels = vehicleRadioPartialModels;
    }

    @Override
    public int getItemCount() {
        return secondaryOwner.size();
    }

    /**
     * Writes the static listener, so the setting outlives this adapter and is shared with any
     * other instance.
     */
    public void setOwnerViewClickListener(ViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    /**
     * Chooses the card mode from the static create flag, then fills the fields from the owner at
     * this position, sets up the relation spinner and finally the read-only car list. Mode setup
     * runs before the texts are set, so the owner's values appear in either mode.
     */
    @Override
    public void onBindViewHolder(SecondaryOwnerAdapter.ViewHolder holder, int position) {

        final EditText edit_select_relation;
        final EditText edit_txt_first_name;
        final EditText edit_txt_last_name;
        final EditText edit_txt_email_id;
        final EditText edit_txt_contact_number;
        final EditText contact_number_code;
        final TextView txt_secondary_owner;
        final TextView text_add_user;
        final ImageView image_edit;
        final ImageView image_delete;
        final TextView txt_select_relation;
        final ImageView imageRelationArrow;
        final RecyclerView recycler_vehicle_read_only;
        final RelativeLayout layout_permission_read_only;

        edit_select_relation = holder.edit_select_relation;
        edit_txt_first_name = holder.edit_txt_first_name;
        edit_txt_last_name = holder.edit_txt_last_name;
        contact_number_code = holder.contact_number_code;
        edit_txt_email_id = holder.edit_txt_email_id;
        edit_txt_contact_number = holder.edit_txt_contact_number;
        text_add_user = holder.text_add_user;
        txt_select_relation = holder.txt_select_relation;
        imageRelationArrow = holder.imageRelationArrow;
        txt_secondary_owner = holder.txt_secondary_owner;
        image_edit = holder.image_edit;
        image_delete = holder.image_delete;
        recycler_vehicle_read_only = holder.recycler_vehicle_read_only;
        layout_permission_read_only = holder.layout_permission_read_only;

        // TYPE_NULL stops the soft keyboard and text entry on the relation field, so it acts only
        // as a tap target.
        edit_select_relation.setInputType(InputType.TYPE_NULL);

        // Puts a dropdown arrow at the field's right edge. Holders are recycled, so it is
        // reapplied on each bind.
        resizeEditTextDrawable(edit_select_relation);

        // The handlers in ViewHolder read the row back from these tags with toString and parseInt;
        // for the third row, tag 2 becomes "2" and then 2 again. Tags are refreshed on every bind
        // because holders are reused for other positions.
        holder.text_add_user.setTag(position);
        holder.edit_select_relation.setTag(position);
        holder.image_edit.setTag(position);
        holder.image_delete.setTag(position);

        timber.log.Timber.d("View user==%s", ProfileSecondaryOwnerFragment.createUserValue);
        // Read-only mode: fields are locked, the add button is hidden, edit controls are shown,
        // and the relation appears through the disabled spinner instead of the placeholder text.
        if (!ProfileSecondaryOwnerFragment.createUserValue) {

            timber.log.Timber.d("View user==if%s", ProfileSecondaryOwnerFragment.createUserValue);
            timber.log.Timber.d("print non clickable==makeEditTextNonClickable3");

            makeEditTextNonClickable(text_add_user, image_edit, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id, contact_number_code
                    , edit_select_relation, edit_txt_contact_number, holder.spinner_relation);
            txt_select_relation.setVisibility(View.GONE);
            imageRelationArrow.setVisibility(View.GONE);
            holder.spinner_relation.setVisibility(View.VISIBLE);
        } else {

            timber.log.Timber.d("View user==else%s", ProfileSecondaryOwnerFragment.createUserValue);
            // Clearing the flag here means only the first row bound after it was set opens in edit
            // mode. With the flag set and rows 0 and 1 bound in that order, row 0 is editable and
            // row 1 is read-only.
            ProfileSecondaryOwnerFragment.createUserValue = false;
            // editing is false, so the phone number and its code are unlocked as well.
            makeEditTextClickable(false, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id, contact_number_code
                    , edit_select_relation, edit_txt_contact_number, holder.spinner_relation);
            ((View) holder.image_delete.getParent()).setVisibility(View.GONE);
            ((View) holder.image_edit.getParent()).setVisibility(View.GONE);

            // The spinner stays hidden behind the placeholder text until that text is tapped. The
            // add-user check rejects a hidden spinner, so a relation must first be picked through
            // the placeholder.
            txt_select_relation.setVisibility(View.VISIBLE);
            imageRelationArrow.setVisibility(View.VISIBLE);
            holder.spinner_relation.setVisibility(View.GONE);

            // Builds the editable vehicle list from this owner's cars. It then tells the listener
            // with false that this edit did not come from the edit icon.
            setVehicleEditListAdapter(holder.layout_permission_edit_only, holder.layout_permission_read_only, holder.recycler_vehicle_edit_only, holder.recycler_vehicle_read_only, position);
            mViewClickListener.imageEditClicked(false, position, text_add_user, image_edit, image_delete, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id
                    , contact_number_code, edit_select_relation, edit_txt_contact_number, holder.spinner_relation);
        }
        edit_txt_first_name.setText(secondaryOwner.get(position).getSecFirstName());
        edit_txt_last_name.setText(secondaryOwner.get(position).getSecLastName());
        edit_txt_contact_number.setText(secondaryOwner.get(position).getSecMobileNo());
        edit_txt_email_id.setText(secondaryOwner.get(position).getSecPrimaryEmail());
        // Headers are numbered from one: position 0 shows Secondary Owner 1.
        txt_secondary_owner.setText("Secondary Owner " + (position + 1));

        // Relation choices in display order. The stored relationship is matched against these
        // strings exactly with indexOf, so a value must equal one of them, such as Father, to be
        // preselected.
        List categories = new ArrayList();
        categories.add("Other");
        categories.add("Father");
        categories.add("Mother");
        categories.add("Husband");
        categories.add("Wife");
        categories.add("Brother");
        categories.add("Sister");

        // The closed spinner's text is styled by MySpinnerAdapter.getView, while dropdown rows use
        // the platform dropdown layout.
        ArrayAdapter spinnerArrayAdapter = new MySpinnerAdapter(mContext, android.R.layout.simple_spinner_item, categories);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner_relation.setAdapter(spinnerArrayAdapter);
        holder.spinner_relation.setSelection(categories.indexOf(secondaryOwner.get(position).getRelationShip()));

        // The read-only vehicle list is filled only when the owner has at least one car. With null
        // or an empty list, the read-only section is hidden.
        if (secondaryOwner.get(position).getCarDetails() != null && secondaryOwner.get(position).getCarDetails().size() > 0) {
            setReadOnlyAdapter(recycler_vehicle_read_only, layout_permission_read_only, secondaryOwner.get(position).getCarDetails());
        } else {
            layout_permission_read_only.setVisibility(View.GONE);
        }
    }

    /**
     * ArrayAdapter that restyles only the selected-item view shown in the closed spinner; dropdown
     * rows pass through unchanged.
     */
    public static class MySpinnerAdapter extends ArrayAdapter<String> {

        private MySpinnerAdapter(Context mContext, int resource, List<String> values) {
            super(mContext, resource, values);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return super.getDropDownView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) super.getView(position, convertView, parent);
            // The text appearance is applied first and the size is set after it, so 14 sp
            // overrides any size in the style. setTextSize with a bare float is in sp.
            tv.setTextAppearance(R.style.label_roboto_regular);
            tv.setTextSize(14f);
            return tv;
        }
    }

    @Override
    public SecondaryOwnerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_secondary_owner, viewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Looks up every view of the card once and wires its click handlers. Handlers find their row
     * through the view tags set in onBindViewHolder, not through the holder's own position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public EditText edit_select_relation;
        public EditText edit_txt_first_name;
        public EditText edit_txt_last_name;
        public EditText edit_txt_email_id;
        public EditText edit_txt_contact_number;
        public EditText contact_number_code;
        public TextView txt_secondary_owner;
        public TextView text_add_user;
        public ImageView image_edit;
        public ImageView image_delete;
        public TextView txt_select_relation;
        public ImageView imageRelationArrow;
        public RecyclerView recycler_vehicle_edit_only;
        public RecyclerView recycler_vehicle_read_only;
        public RelativeLayout layout_permission_edit_only;
        public RelativeLayout layout_permission_read_only;
        private final Spinner spinner_relation;

        public ViewHolder(final View itemView) {
            super(itemView);
            edit_select_relation = itemView.findViewById(R.id.edit_select_relation);
            edit_txt_first_name = itemView.findViewById(R.id.edit_txt_first_name);
            edit_txt_last_name = itemView.findViewById(R.id.edit_txt_last_name);
            edit_txt_email_id = itemView.findViewById(R.id.edit_txt_email_id);
            contact_number_code = itemView.findViewById(R.id.contact_number_code);
            edit_txt_contact_number = itemView.findViewById(R.id.edit_txt_contact_number);
            text_add_user = itemView.findViewById(R.id.text_add_user);
            txt_secondary_owner = itemView.findViewById(R.id.txt_secondary_owner);
            txt_select_relation = itemView.findViewById(R.id.txt_select_relation);
            imageRelationArrow = itemView.findViewById(R.id.imageRelationArrow);
            image_edit = itemView.findViewById(R.id.image_edit);
            image_delete = itemView.findViewById(R.id.image_delete);
            spinner_relation = itemView.findViewById(R.id.spinner_relation);
            recycler_vehicle_edit_only = itemView.findViewById(R.id.recycler_vehicle_edit_only);
            recycler_vehicle_read_only = itemView.findViewById(R.id.recycler_vehicle_read_only);
            layout_permission_edit_only = itemView.findViewById(R.id.layout_permission_edit_only);
            layout_permission_read_only = itemView.findViewById(R.id.layout_permission_read_only);

            // Validates in a fixed order and stops at the first failing check with a toast: first
            // name, last name, relation, phone present, phone valid, then email. Only when all
            // pass does it call addUserClicked with the row's views, the chosen relation, the
            // shared model lists and this owner's car details.
            text_add_user.setOnClickListener(v -> {
                String position = v.getTag().toString();
                int tag = Integer.parseInt(position);

                if (AppUtils.isTextEmpty(edit_txt_first_name)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_first_name_profile), Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isTextEmpty(edit_txt_last_name)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_last_name_profile), Toast.LENGTH_SHORT).show();
                } else if (spinner_relation.getVisibility() != View.VISIBLE || spinner_relation.getSelectedItem() == null) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.relation_validation), Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isTextEmpty(edit_txt_contact_number)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_phone_number_profile), Toast.LENGTH_SHORT).show();
                } else if (!checkIfSecondaryNumberIsValid(edit_txt_contact_number)) {
                    Toast.makeText(mContext, R.string.please_enter_valid_contact_number, Toast.LENGTH_SHORT).show();
                } else {

                    // An empty email passes, because checkValidEmailId returns true for empty
                    // text; only non-empty text is checked against the pattern.
                    if (!checkValidEmailId(edit_txt_email_id)) {
                        Toast.makeText(mContext, R.string.please_enter_valid_email_id, Toast.LENGTH_SHORT).show();
                    } else {

                        // The selection is not null here, since the relation check above rejected
                        // a missing selection.
                        String relation = spinner_relation.getSelectedItem().toString();

                        // Passes the adapter fields vehicleCheckBoxModels and
                        // vehicleRadioFullModels, which hold the lists built by the most recent
                        // setVehicleEditListAdapter call.
                        mViewClickListener.addUserClicked(tag, text_add_user, image_edit, image_delete, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id
                                , contact_number_code, edit_select_relation, edit_txt_contact_number, relation, spinner_relation, vehicleCheckBoxModels, vehicleRadioFullModels
                                , recycler_vehicle_read_only, layout_permission_read_only, secondaryOwner.get(tag).getCarDetails(), layout_permission_edit_only);
                    }
                }
            });

            edit_select_relation.setOnTouchListener(new RelationTouchListener(this));

            // Swaps the placeholder and arrow for the real spinner and opens its dropdown at once
            // with performClick.
            txt_select_relation.setOnClickListener(v -> {
                txt_select_relation.setVisibility(View.GONE);
                imageRelationArrow.setVisibility(View.GONE);
                spinner_relation.setVisibility(View.VISIBLE);
                spinner_relation.performClick();
            });

            // Runs when a holder is created while the create flag is still set. RecyclerView
            // creates a holder before binding it, so this happens before the bind that clears the
            // flag. No position is bound yet, so row 0's owner data is used.
            if (ProfileSecondaryOwnerFragment.createUserValue) {
                setVehicleEditListAdapter(layout_permission_edit_only, layout_permission_read_only, recycler_vehicle_edit_only, recycler_vehicle_read_only, 0);
                mViewClickListener.imageEditClicked(false, 0, text_add_user, image_edit, image_delete, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id
                        , contact_number_code, edit_select_relation, edit_txt_contact_number, spinner_relation);
            }

            // Rebuilds the editable vehicle list from this row's owner before telling the listener
            // with true that the edit icon was tapped. The rebuild also refreshes the shared model
            // fields that a later add-user tap sends.
            image_edit.setOnClickListener(v -> {
                String position = v.getTag().toString();
                int tag = Integer.parseInt(position);
                setVehicleEditListAdapter(layout_permission_edit_only, layout_permission_read_only, recycler_vehicle_edit_only, recycler_vehicle_read_only, tag);
                mViewClickListener.imageEditClicked(true, tag, text_add_user, image_edit, image_delete, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id
                        , contact_number_code, edit_select_relation, edit_txt_contact_number, spinner_relation);
            });

            // Builds checkbox and radio models from this owner's cars into local lists, leaving
            // the shared fields unchanged. It sends the spinner's selection as the relation,
            // falling back to the owner's stored relationship when nothing is selected.
            image_delete.setOnClickListener(v -> {
                String position = v.getTag().toString();
                int tag = Integer.parseInt(position);
                ArrayList<VehicleRadioNumberCarDetails> deleteRadioCarDetails = getRadioVehicleCarDetailList(secondaryOwner.get(tag).getCarDetails());
                ArrayList<String> deleteVinNumbers = getResponseVineNumber(secondaryOwner.get(tag).getCarDetails());
                ArrayList<VehicleCheckBoxModel> deleteCheckBoxModels = getCheckBoxModel(deleteVinNumbers);
                ArrayList<VehicleRadioFullModel> deleteRadioFullModels = getRadioFullModel(deleteRadioCarDetails);
                Object selectedRelation = spinner_relation.getSelectedItem();
                mViewClickListener.imageDeleteClicked(tag, text_add_user, image_edit, image_delete, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id
                        , contact_number_code, edit_select_relation, edit_txt_contact_number, selectedRelation != null ? selectedRelation.toString() : secondaryOwner.get(tag).getRelationShip()
                        , spinner_relation, deleteCheckBoxModels, deleteRadioFullModels, recycler_vehicle_read_only, layout_permission_read_only, secondaryOwner.get(tag).getCarDetails(), layout_permission_edit_only);
            });
        }

    }

    /**
     * Returns true for empty text and for trimmed text that fully matches emailPattern. On a
     * mismatch it shows a toast itself before returning false.
     */
    private boolean checkValidEmailId(EditText editText) {
        if (AppUtils.isTextEmpty(editText)) {
            return true;
        } else {
            String input = editText.getText().toString().trim();
            if (input.matches(emailPattern)) {
                return true;
            } else {
                Toast.makeText(mContext, R.string.please_enter_valid_email_id, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Requires the untrimmed text to be exactly 10 characters before the digit check, so an entry
     * of 9 or 11 characters is rejected here. 98765 4321 is 10 characters long but still fails the
     * digit check.
     */
    private boolean checkIfSecondaryNumberIsValid(EditText editText) {
        if (AppUtils.isTextEmpty(editText)) {
            return false;
        } else if (editText.getText().length() == 10) {
            return isValidPhoneNumber(editText.getText().toString());
        } else {
            return false;
        }
    }

    /**
     * find locates the first run of ten digits, and the equality check requires that run to be the
     * whole string. So 9876543210 passes and 12345abcde fails.
     */
    private boolean isValidPhoneNumber(String phontNo) {
        Pattern pattern = Pattern.compile("[0-9]{10}");
        Matcher matcher = pattern.matcher(phontNo);
        return matcher.find() && matcher.group().equals(phontNo);
    }

    /**
     * Builds one remote-access model per entry of vehicleDetails, in the same order. An empty list
     * marks all false. Otherwise each vehicle copies the flag of the first car entry whose
     * registration contains its registration number, or false if none does. With vehicles A and B
     * and a single car A with remote access on, the result is [true, false].
     */
    private ArrayList<VehicleRadioFullModel> getRadioFullModel(ArrayList<VehicleRadioNumberCarDetails> vehicleRadioNumberCarDetailsArrayList) {
        ArrayList<VehicleRadioFullModel> vehicleRadioFullModel = new ArrayList<>();
        for (int i = 0; i < vehicleDetails.size(); i++) {
            VehicleRadioFullModel vehicle_register_top = new VehicleRadioFullModel();

            // a null list selects remote access for every vehicle
            if (vehicleRadioNumberCarDetailsArrayList != null) {
                if (vehicleRadioNumberCarDetailsArrayList.size() > 0) {

                    for (int j = 0; j < vehicleRadioNumberCarDetailsArrayList.size(); j++) {
                        if (vehicleRadioNumberCarDetailsArrayList.get(j).getVehicleRegistration().contains(vehicleDetails.get(i).getVehRegNumber())) {
                            vehicle_register_top.setRadioButtonFullSelected(vehicleRadioNumberCarDetailsArrayList.get(j).isRadioButtonFullSelected());
                            break;
                        } else {
                            // False is written for each non-matching entry until a match breaks
                            // the loop, so the flag of the first matching entry is the one kept.
                            vehicle_register_top.setRadioButtonFullSelected(false);
                        }
                    }
                } else {
                    vehicle_register_top.setRadioButtonFullSelected(false);
                }
            } else {
                vehicle_register_top.setRadioButtonFullSelected(true);
            }
            vehicleRadioFullModel.add(vehicle_register_top);
        }
        return vehicleRadioFullModel;
    }

    /**
     * Builds one checkbox model per entry of vehicleDetails in the same order, each carrying that
     * vehicle's getVehRegNumber and getVinNumber values. A vehicle is selected when the list
     * contains its registration number exactly, and an empty list selects none. For vehicles A and
     * B with the list [A], A is selected and B is not.
     */
    private ArrayList<VehicleCheckBoxModel> getCheckBoxModel(ArrayList<String> responseVinNumberList) {

        ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModel = new ArrayList<>();
        for (int i = 0; i < vehicleDetails.size(); i++) {
            VehicleCheckBoxModel vehiclecheckBoxModels = new VehicleCheckBoxModel();
            // a null list selects every vehicle
            if (responseVinNumberList != null) {
                if (responseVinNumberList.size() > 0) {
                    if (responseVinNumberList.contains(vehicleDetails.get(i).getVehRegNumber())) {
                        vehiclecheckBoxModels.setCheckBoxVRegistrationNumber(vehicleDetails.get(i).getVehRegNumber());
                        vehiclecheckBoxModels.setCheckBoxVehicleNumber(vehicleDetails.get(i).getVinNumber());
                        vehiclecheckBoxModels.setCheckBoxSelected(true);
                    } else {
                        vehiclecheckBoxModels.setCheckBoxVRegistrationNumber(vehicleDetails.get(i).getVehRegNumber());
                        vehiclecheckBoxModels.setCheckBoxVehicleNumber(vehicleDetails.get(i).getVinNumber());
                        vehiclecheckBoxModels.setCheckBoxSelected(false);
                    }
                } else {
                    vehiclecheckBoxModels.setCheckBoxVRegistrationNumber(vehicleDetails.get(i).getVehRegNumber());
                    vehiclecheckBoxModels.setCheckBoxVehicleNumber(vehicleDetails.get(i).getVinNumber());
                    vehiclecheckBoxModels.setCheckBoxSelected(false);
                }
            } else {
                vehiclecheckBoxModels.setCheckBoxVRegistrationNumber(vehicleDetails.get(i).getVehRegNumber());
                vehiclecheckBoxModels.setCheckBoxVehicleNumber(vehicleDetails.get(i).getVinNumber());
                vehiclecheckBoxModels.setCheckBoxSelected(true);
            }
            vehicleCheckBoxModel.add(vehiclecheckBoxModels);
        }

        return vehicleCheckBoxModel;
    }

    /**
     * Callbacks to the screen hosting the list. The adapter hands over the card's views themselves
     * so the listener can change their state directly, plus the permission models and the owner's
     * car details for the add and delete actions.
     */
    public interface ViewClickListener {
        void addUserClicked(int position, TextView text_add_user, ImageView image_edit, ImageView image_delete, EditText edit_txt_first_name, EditText edit_txt_last_name
                , EditText edit_txt_email_id, EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number, String relation, Spinner spinner_relation
                , ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels, ArrayList<VehicleRadioFullModel> vehicleRadioFullModels, RecyclerView recycler_vehicle_read_only
                , RelativeLayout layout_permission_read_only, List<SecondaryOwner.CarDetail> carDetails, RelativeLayout layout_permission_edit_only);

        void editSelectionClicked(int position, EditText edit_select_relation);

        /**
         * fromImageEditClick is true only from the edit icon; bind and holder creation in create
         * mode pass false.
         */
        void imageEditClicked(boolean fromImageEditClick, int position, TextView text_add_user, ImageView image_edit, ImageView image_delete, EditText edit_txt_first_name
                , EditText edit_txt_last_name, EditText edit_txt_email_id, EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number
                , Spinner spinner_relation);

        void imageDeleteClicked(int position, TextView text_add_user, ImageView image_edit, ImageView image_delete, EditText edit_txt_first_name, EditText edit_txt_last_name
                , EditText edit_txt_email_id, EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number, String s
                , Spinner spinner_relation, ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels, ArrayList<VehicleRadioFullModel> vehicleRadioFullModels, RecyclerView recycler_vehicle_read_only
                , RelativeLayout layout_permission_read_only, List<SecondaryOwner.CarDetail> carDetails, RelativeLayout layout_permission_edit_only);
    }

    /**
     * Stops the text-selection action menu on the given field. Returning false from
     * onCreateActionMode aborts the action mode, so cut, copy and paste do not appear.
     */
    private void disableActionOnTextWithPI(EditText editText) {

        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    /**
     * Static and reads the static mContext, so an adapter must have been constructed first.
     * setCompoundDrawables uses the drawable's bounds as set, hence the explicit 40 by 40 pixel
     * box; the third argument places the drawable at the right edge.
     */
    private static void resizeEditTextDrawable(EditText editText) {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_drop_down);
        drawable.setBounds(0, 0, 40, 40);
        editText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Locks a card for viewing: shows the edit icon's container, hides the add button, disables
     * each field with a clear background, and disables the spinner. The selection menu is blocked
     * on the name, email and phone fields but not on the relation or code fields.
     */
    private void makeEditTextNonClickable(TextView text_add_user, ImageView image_edit, EditText edit_txt_first_name, EditText edit_txt_last_name
            , EditText edit_txt_email_id, EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number, Spinner spinner_relation) {
        timber.log.Timber.d("print non clickable==makeEditTextNonClickable1");
        ((View) image_edit.getParent()).setVisibility(View.VISIBLE);
        text_add_user.setVisibility(View.GONE);
        edit_select_relation.setEnabled(false);
        edit_select_relation.setBackgroundResource(R.color.transparent);
        edit_select_relation.setInputType(InputType.TYPE_NULL);
        edit_txt_email_id.setBackgroundResource(R.color.transparent);
        edit_txt_email_id.setEnabled(false);
        edit_txt_first_name.setEnabled(false);
        edit_txt_first_name.setBackgroundResource(R.color.transparent);
        edit_txt_last_name.setEnabled(false);
        edit_txt_last_name.setBackgroundResource(R.color.transparent);
        contact_number_code.setEnabled(false);
        contact_number_code.setBackgroundResource(R.color.transparent);
        edit_txt_contact_number.setBackgroundResource(R.color.transparent);
        edit_txt_contact_number.setEnabled(false);
        spinner_relation.setEnabled(false);

        disableActionOnTextWithPI(edit_txt_contact_number);
        disableActionOnTextWithPI(edit_txt_email_id);
        disableActionOnTextWithPI(edit_txt_first_name);
        disableActionOnTextWithPI(edit_txt_last_name);
    }

    /**
     * Unlocks a card: the name, email and relation fields and the spinner are enabled with the
     * edit background. With editing true the phone number and its code stay locked with a clear
     * background; with false they are unlocked too. Button and icon visibility is not changed
     * here.
     */
    private void makeEditTextClickable(boolean editing, EditText edit_txt_first_name, EditText edit_txt_last_name, EditText edit_txt_email_id
            , EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number, Spinner spinner_relation) {

        //make all the content clickable
        timber.log.Timber.d("print non clickable==makeEditTextClickable");
        edit_select_relation.setEnabled(true);
        edit_select_relation.setBackgroundResource(R.drawable.bg_edit_text);
        edit_txt_email_id.setEnabled(true);
        edit_txt_email_id.setBackgroundResource(R.drawable.bg_edit_text);
        edit_txt_first_name.setEnabled(true);
        edit_txt_first_name.setBackgroundResource(R.drawable.bg_edit_text);
        edit_txt_last_name.setEnabled(true);
        edit_txt_last_name.setBackgroundResource(R.drawable.bg_edit_text);

        if (editing) {
            contact_number_code.setEnabled(false);
            contact_number_code.setBackgroundResource(R.color.transparent);
            edit_txt_contact_number.setBackgroundResource(R.color.transparent);
            edit_txt_contact_number.setEnabled(false);
        } else {
            contact_number_code.setEnabled(true);
            contact_number_code.setBackgroundResource(R.drawable.bg_edit_text);
            edit_txt_contact_number.setEnabled(true);
            edit_txt_contact_number.setBackgroundResource(R.drawable.bg_edit_text);

        }
        spinner_relation.setEnabled(true);
    }

    /**
     * Shows the read-only section and gives the recycler a new layout manager and adapter over
     * this owner's cars. A new manager is needed on each call because one LinearLayoutManager
     * cannot serve two RecyclerViews.
     */
    private void setReadOnlyAdapter(RecyclerView recycler_vehicle_read_only, RelativeLayout layout_permission_read_only, List<SecondaryOwner.CarDetail> carDetails) {
        layout_permission_read_only.setVisibility(View.VISIBLE);
        recyclerReadOnlyLayoutManager = new LinearLayoutManager(mContext);
        SecondaryOwnerVehicleReadOnlyAdapter mAdapter = new SecondaryOwnerVehicleReadOnlyAdapter(carDetails,mContext);
        recycler_vehicle_read_only.setLayoutManager(recyclerReadOnlyLayoutManager);
        recycler_vehicle_read_only.setAdapter(mAdapter);
    }

    /**
     * Builds the editable vehicle list for the owner at position and swaps the card from the
     * read-only list to it. The checkbox list is derived from the registration list and the radio
     * list from the car-detail list, so those two are computed first. All results go into adapter
     * fields, overwriting what an earlier row left there.
     */
    private void setVehicleEditListAdapter(RelativeLayout layout_permission_edit_only, RelativeLayout layout_permission_read_only
            , RecyclerView recycler_vehicle_edit_only, RecyclerView recycler_vehicle_read_only, int position) {
        vehicleRadioNumberFullModelArrayList = getFullRadioVehicleSize();
        vehicleRadioNumberCarDetailsArrayList = getRadioVehicleCarDetailList(secondaryOwner.get(position).getCarDetails());
        responseVinNumberList = getResponseVineNumber(secondaryOwner.get(position).getCarDetails());
        vehicleCheckBoxModels = getCheckBoxModel(responseVinNumberList);
        vehicleRadioFullModels = getRadioFullModel(vehicleRadioNumberCarDetailsArrayList);
        recycler_vehicle_edit_only.setVisibility(View.VISIBLE);
        recycler_vehicle_read_only.setVisibility(View.GONE);
        layout_permission_edit_only.setVisibility(View.VISIBLE);
        layout_permission_read_only.setVisibility(View.GONE);
        recyclerLayoutManager = new LinearLayoutManager(mContext);
        // The edit adapter takes the full vehicleDetails together with the two aligned model
        // lists, so all three share the same length and order.
        SecondaryOwnerVehicleListEditOnlyAdapter mAdapter = new SecondaryOwnerVehicleListEditOnlyAdapter(vehicleDetails, vehicleCheckBoxModels, vehicleRadioFullModels);
        recycler_vehicle_edit_only.setLayoutManager(recyclerLayoutManager);
        recycler_vehicle_edit_only.setAdapter(mAdapter);
    }

    /**
     * Returns one entry per vehicle in vehicleDetails order, each holding its registration with
     * remote access off.
     */
    private ArrayList<VehicleRadioNumberFullModel> getFullRadioVehicleSize() {
        ArrayList<VehicleRadioNumberFullModel> vehicleRadioNumberFullModelArrayList = new ArrayList<>();

        for (int i = 0; i < vehicleDetails.size(); i++) {
            VehicleRadioNumberFullModel vehicle_register_top = new VehicleRadioNumberFullModel();
            timber.log.Timber.d("print remote contains item==%s", i);
            vehicle_register_top.setVehicleRegistration(vehicleDetails.get(i).getVehRegNumber());
            vehicle_register_top.setRadioButtonFullSelected(false);
            vehicleRadioNumberFullModelArrayList.add(vehicle_register_top);
        }

        return vehicleRadioNumberFullModelArrayList;
    }

    /**
     * Maps the owner's cars to radio entries that carry each car's registration and remote-access
     * flag. A null input gives null. A non-null input gives an empty list when it is empty or when
     * secondaryOwner is empty. getRadioFullModel treats the null and empty results differently.
     */
    private ArrayList<VehicleRadioNumberCarDetails> getRadioVehicleCarDetailList(List<SecondaryOwner.CarDetail> carDetails) {
        ArrayList<VehicleRadioNumberCarDetails> carDetailsList = new ArrayList<>();
        if (carDetails != null) {
            if (secondaryOwner.size() > 0) {
                if (carDetails.size() > 0) {
                    for (int i = 0; i < carDetails.size(); i++) {
                        VehicleRadioNumberCarDetails vehicle_register_top = new VehicleRadioNumberCarDetails();
                        vehicle_register_top.setRadioButtonFullSelected(carDetails.get(i).getRemoteAccess());
                        vehicle_register_top.setVehicleRegistration(carDetails.get(i).getVehRegNumber());
                        carDetailsList.add(vehicle_register_top);
                    }
                }
            }
        } else {
            carDetailsList = null;
        }

        return carDetailsList;
    }

    /**
     * Collects the registration numbers of the owner's cars in order. Returns null for a null
     * input, and an empty list when the input or secondaryOwner is empty; getCheckBoxModel reads
     * these as all selected versus none selected.
     */
    private ArrayList<String> getResponseVineNumber(List<SecondaryOwner.CarDetail> carDetails) {
        ArrayList<String> regNumberList = new ArrayList<>();
        if (carDetails != null) {
            if (secondaryOwner.size() > 0) {
                if (carDetails.size() > 0) {
                    for (int i = 0; i < carDetails.size(); i++) {
                        regNumberList.add(carDetails.get(i).getVehRegNumber());
                    }
                }
            }
        } else {
            regNumberList = null;
        }
        return regNumberList;
    }

}
