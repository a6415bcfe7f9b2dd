/*
 * Binds one row for each VehicleDetail. A row has the vehicle's registration number, a checkbox
 * that selects the vehicle, and full- and partial-access radio buttons. The user's choices are
 * written back into two caller-owned lists, vehicleCheckBoxModels and vehicleRadioFullModels,
 * which use the same positions as vehicleDetailList. The adapter never resizes these lists, so
 * when they are non-empty each must be at least as long as vehicleDetailList. Partial access is
 * not stored: it is read as "vehicle checked and full flag false". The partial-access controls are
 * shown only for rows whose device type is "DTCU". Checking a vehicle sets full access, and
 * unchecking it clears the flags, the stored VIN and the registration.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.VehicleDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SecondaryOwnerVehicleListEditOnlyAdapter extends RecyclerView.Adapter<SecondaryOwnerVehicleListEditOnlyAdapter.ViewHolder> {


    private List<VehicleDetail> vehicleDetailList;
    /**
     * Holds, for each row, whether the vehicle is checked. While a row is checked it also holds
     * the VIN and registration number copied from vehicleDetailList; both are set to null when the
     * row is unchecked.
     */
    private ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels;
    /**
     * Holds, for each row, the full-access flag. If the row is checked and this flag is false, the
     * row is shown with partial access.
     */
    private ArrayList<VehicleRadioFullModel> vehicleRadioFullModels;

    public SecondaryOwnerVehicleListEditOnlyAdapter(List<VehicleDetail> vehicleDetailList, ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels, ArrayList<VehicleRadioFullModel> vehicleRadioFullModels) {
        this.vehicleDetailList = vehicleDetailList;
        this.vehicleCheckBoxModels = vehicleCheckBoxModels;
        this.vehicleRadioFullModels = vehicleRadioFullModels;
    }

    @Override
    public int getItemCount() {
        return vehicleDetailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBoxVehicle;
        public TextView txt_vehicle_registration_no;
        public RadioButton radio_permission_full_access;
        public RadioButton radio_permission_partial_access;
        public RelativeLayout layout_partial_access;

        public ViewHolder(View view) {
            super(view);
            checkBoxVehicle = view.findViewById(R.id.checkBoxVehicle);
            txt_vehicle_registration_no = view.findViewById(R.id.txt_vehicle_registration_no);
            radio_permission_full_access = view.findViewById(R.id.radio_permission_full_access);
            radio_permission_partial_access = view.findViewById(R.id.radio_permission_partial_access);
            layout_partial_access = view.findViewById(R.id.layout_partial_access);
        }
    }

    /**
     * Listeners are attached after the checked states are set, and a recycled holder's previous
     * listeners are removed first so those setChecked calls do not write to the model at the
     * earlier position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_vehicle_registration_no.setText(vehicleDetailList.get(position).getVehRegNumber());
        holder.checkBoxVehicle.setOnCheckedChangeListener(null);
        holder.radio_permission_full_access.setOnCheckedChangeListener(null);
        holder.radio_permission_partial_access.setOnCheckedChangeListener(null);


        // If the model list is empty, this step is skipped and the checkbox state is left as the
        // view had it.
        if (vehicleCheckBoxModels.size() > 0) {
            holder.checkBoxVehicle.setChecked(vehicleCheckBoxModels.get(position).isCheckBoxSelected());
        }

        if (vehicleRadioFullModels.size() > 0) {
            Timber.d("full access==%s", vehicleRadioFullModels.get(position).isRadioButtonFullSelected());
            holder.radio_permission_full_access.setChecked(vehicleRadioFullModels.get(position).isRadioButtonFullSelected());
        }

        // Derives the partial button from the other two states. Unchecked gives false. Checked
        // with full true gives false. Checked with full false gives true. For example, checked
        // with full false turns partial on. Reaching the else-if branch needs
        // vehicleRadioFullModels to have an entry at this position.
        if (!holder.checkBoxVehicle.isChecked()) {
            holder.radio_permission_partial_access.setChecked(false);
        } else if (vehicleRadioFullModels.get(position).isRadioButtonFullSelected()) {
            holder.radio_permission_partial_access.setChecked(false);
        } else {
            holder.radio_permission_partial_access.setChecked(true);

        }

        // getDeviceType() must not be null here. Rows that are not DTCU use GONE, so the hidden
        // partial-access block takes up no space.
        if (vehicleDetailList.get(position).getDeviceType().equals("DTCU")) {
            holder.layout_partial_access.setVisibility(View.VISIBLE);
        } else {
            holder.layout_partial_access.setVisibility(View.GONE);
        }

        // Each radio listener reacts only when its button becomes checked, and only on DTCU rows.
        // When one listener unchecks the other button, the other listener sees isChecked false and
        // does nothing, so the two do not loop. For example, tapping partial turns full off and
        // stores false in the model.
        holder.radio_permission_full_access.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && vehicleDetailList.get(position).getDeviceType().equals("DTCU")) {
                holder.radio_permission_partial_access.setChecked(false);
                vehicleRadioFullModels.get(position).setRadioButtonFullSelected(true);
            }
        });
        holder.radio_permission_partial_access.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && vehicleDetailList.get(position).getDeviceType().equals("DTCU")) {
                holder.radio_permission_full_access.setChecked(false);
                vehicleRadioFullModels.get(position).setRadioButtonFullSelected(false);
            }
        });

        // Both branches make the same model changes, so on every row the checked state, full flag,
        // VIN and registration move together. Setting the full radio here also fires the
        // full-access listener. On DTCU rows that listener unchecks partial and stores true again.
        holder.checkBoxVehicle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (vehicleDetailList.get(position).getDeviceType().equals("DTCU")) {
                if (isChecked) {
                    vehicleCheckBoxModels.get(position).setCheckBoxSelected(true);
                    vehicleCheckBoxModels.get(position).setCheckBoxVehicleNumber(vehicleDetailList.get(position).getVinNumber());
                    vehicleCheckBoxModels.get(position).setCheckBoxVRegistrationNumber(vehicleDetailList.get(position).getVehRegNumber());
                    vehicleRadioFullModels.get(position).setRadioButtonFullSelected(true);
                    holder.radio_permission_full_access.setChecked(true);
                    Timber.d("selected full true1");
                } else {
                    vehicleCheckBoxModels.get(position).setCheckBoxSelected(false);
                    vehicleRadioFullModels.get(position).setRadioButtonFullSelected(false);
                    vehicleCheckBoxModels.get(position).setCheckBoxVehicleNumber(null);
                    vehicleCheckBoxModels.get(position).setCheckBoxVRegistrationNumber(null);
                    // Only DTCU rows also clear the partial radio, because on other rows that
                    // control is hidden.
                    holder.radio_permission_full_access.setChecked(false);
                    holder.radio_permission_partial_access.setChecked(false);
                    Timber.d("selected full true2");
                }
            } else {
                if (isChecked) {
                    vehicleCheckBoxModels.get(position).setCheckBoxSelected(true);
                    vehicleRadioFullModels.get(position).setRadioButtonFullSelected(true);
                    vehicleCheckBoxModels.get(position).setCheckBoxVehicleNumber(vehicleDetailList.get(position).getVinNumber());
                    vehicleCheckBoxModels.get(position).setCheckBoxVRegistrationNumber(vehicleDetailList.get(position).getVehRegNumber());
                    holder.radio_permission_full_access.setChecked(true);
                    Timber.d("selected full true3");
                } else {
                    vehicleCheckBoxModels.get(position).setCheckBoxSelected(false);
                    vehicleRadioFullModels.get(position).setRadioButtonFullSelected(false);
                    vehicleCheckBoxModels.get(position).setCheckBoxVehicleNumber(null);
                    vehicleCheckBoxModels.get(position).setCheckBoxVRegistrationNumber(null);
                    holder.radio_permission_full_access.setChecked(false);
                    Timber.d("selected full true4");
                }
            }


        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached to the parent here, because RecyclerView attaches item
        // views itself.
        View v = AppUtils.inflateView(parent, R.layout.item_vehicle_edit_only, parent, false);
        return new ViewHolder(v);

    }

}
