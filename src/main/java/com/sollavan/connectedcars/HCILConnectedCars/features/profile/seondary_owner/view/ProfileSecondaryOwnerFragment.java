/*
 * Builds the profile screen that lists a customer's secondary owners, lets the user add, edit and
 * remove them, and keeps the list capped at 60 rows. The parcelled profile from newInstance
 * supplies the owner list and vehicle details, which feed a SecondaryOwnerAdapter; the adapter
 * reports row actions back through the ViewClickListener callbacks implemented here. Add and
 * update requests go through a GenericDialog confirmation and then to PersonalDetailsViewModel,
 * and createUser and deleteUser apply a server response to the list and the adapter. Row state is
 * shared through the fields carDetailsArrayObjects (vehicles picked for the pending request) and
 * position (the row a delete applies to), so each request must be prepared by the matching click
 * handler first.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.di.AppConfig;
import app.util.GenericDialog;
import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.WeekdayData;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.RelationListAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerVehicleReadOnlyAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.VehicleCheckBoxModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.VehicleRadioFullModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.VehicleRadioPartialModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo.SecondaryOwner;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo.SecondaryOwnerRequestPojo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ProfileSecondaryOwnerFragment extends Fragment implements RelationListAdapter.ViewClickListener, SecondaryOwnerAdapter.ViewClickListener {
    /**
     * Owner rows shown by the adapter, taken from the profile in onCreate; blank rows are appended
     * here for new owners and replaced in place once the server confirms them.
     */
    public List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner> secondaryOwnerList;
    private RecyclerView recycler_secondary_owner;
    private TextView txt_add_owner;
    private RecyclerView.Adapter secondaryOwnerAdapter;
    private ProfilePersonalDetailsPojo profilePersonalDetailsPojo;
    private EditText edit_select_relation;
    public ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels;
    public ArrayList<VehicleRadioFullModel> vehicleRadioFullModels;
    public ArrayList<VehicleRadioPartialModel> vehicleRadioPartialModels;
    public LinearLayoutManager mLayoutManager;
    /**
     * Vehicles chosen for the pending add, update or delete request; it is rebuilt on each add or
     * delete click and read later when the confirmation's button builds the request body.
     */
    public ArrayList<SecondaryOwner.CarDetail> carDetailsArrayObjects;
    private PersonalDetailsViewModel personalDetailsViewModel;
    /**
     * Secondary customer IDs collected from successful creates; duplicates are removed whenever a
     * delete dialog is opened.
     */
    private ArrayList<String> customerIdArrayList;
    /**
     * Static, so its value is shared by every instance of this fragment and survives recreation;
     * it is set to true whenever an add-owner control is tapped.
     */
    public static boolean createUserValue = false;
    /**
     * Single relation picker dialog built in setDialog and reused for every row;
     * editSelectionClicked shows it and ItemClicked dismisses it.
     */
    private Dialog dialog;
    /**
     * Row index the last confirmation dialog was opened for; deleteUser removes this index, so it
     * must be set by openAlertDialog before the delete response arrives.
     */
    public int position;
    public RelativeLayout layoutAddSecondaryUser;
    public com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner secondaryOwner;
    private String vehicleType;

    /**
     * Packs the profile and vehicle type under the keys "profileData" and "vehicleType", which
     * onCreate reads back, so a recreated fragment gets the same data.
     */
    public static ProfileSecondaryOwnerFragment newInstance(ProfilePersonalDetailsPojo profilePersonalDetailsPojo, String vehicleType) {
        ProfileSecondaryOwnerFragment profileSecondaryOwnerFragment = new ProfileSecondaryOwnerFragment();
        Bundle args = new Bundle();
        args.putParcelable("profileData", profilePersonalDetailsPojo);
        args.putString("vehicleType", vehicleType);
        profileSecondaryOwnerFragment.setArguments(args);
        return profileSecondaryOwnerFragment;
    }

    public ProfileSecondaryOwnerFragment() {
        // Required empty public constructor
        customerIdArrayList = new ArrayList<>();
        // -1 marks that no row has been chosen for a confirmation yet.
        position = -1;
        vehicleType = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected from newInstance; without them the profile, owner list and view
        // model stay null, and findViewById dereferences the profile.
        if (getArguments() != null) {
            profilePersonalDetailsPojo = getArguments().getParcelable("profileData");
            vehicleType = getArguments().getString("vehicleType");
            secondaryOwnerList = profilePersonalDetailsPojo.getSecondaryOwner();
            personalDetailsViewModel = new ViewModelProvider(this).get(PersonalDetailsViewModel.class);
        }
        // Created outside the arguments check so the click handlers can always clear and refill
        // it.
        carDetailsArrayObjects = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondary_owner_fragment, container, false);
        // Views must be bound before setDialog, and both run on every view creation, so a fresh
        // relation dialog is built each time the view is recreated.
        findViewById(view);
        setDialog();
        return view;
    }

    /*
     * @Desc : initialize view
     * */
    private void findViewById(View view) {
        recycler_secondary_owner = view.findViewById(R.id.recycler_secondary_owner);
        txt_add_owner = view.findViewById(R.id.txt_add_owner);
        layoutAddSecondaryUser = view.findViewById(R.id.layoutAddSecondaryUser);
        recycler_secondary_owner.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_secondary_owner.setLayoutManager(mLayoutManager);
        // Hides the add-owner link when 60 or more owners exist, since that is the cap enforced
        // throughout this class; 59 owners still show it.
        if (profilePersonalDetailsPojo.getSecondaryOwner() != null) {
            if (profilePersonalDetailsPojo.getSecondaryOwner().size() > 59) {
                txt_add_owner.setVisibility(View.GONE);
            } else txt_add_owner.setVisibility(View.VISIBLE);
        }
        secondaryOwnerAdapter = new SecondaryOwnerAdapter(getActivity(), profilePersonalDetailsPojo.getSecondaryOwner(), profilePersonalDetailsPojo.getVehicleDetails(),
                vehicleCheckBoxModels, vehicleRadioFullModels, vehicleRadioPartialModels);
        ((SecondaryOwnerAdapter) secondaryOwnerAdapter).setOwnerViewClickListener(ProfileSecondaryOwnerFragment.this);
        recycler_secondary_owner.setAdapter(secondaryOwnerAdapter);
        recycler_secondary_owner.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Repeats the cap check for exactly 60 owners; this call has no null guard, unlike the
        // check above.
        if (profilePersonalDetailsPojo.getSecondaryOwner().size() == 60) {
            txt_add_owner.setVisibility(View.GONE);
        }
        txt_add_owner.setOnClickListener(v -> {
            showAddSecondaryUserView();
            createUserValue = true;
        });

        // With no owners the list and add link are hidden and only the empty-state layout is
        // shown; for example a profile with 0 owners shows just that layout.
        if (profilePersonalDetailsPojo.getSecondaryOwner().size() == 0) {
            txt_add_owner.setVisibility(View.GONE);
            recycler_secondary_owner.setVisibility(View.GONE);
            layoutAddSecondaryUser.setVisibility(View.VISIBLE);
        } else {
            if (profilePersonalDetailsPojo.getSecondaryOwner() != null) {
                if (profilePersonalDetailsPojo.getSecondaryOwner().size() > 59) {
                    txt_add_owner.setVisibility(View.GONE);
                } else txt_add_owner.setVisibility(View.VISIBLE);
            }
            recycler_secondary_owner.setVisibility(View.VISIBLE);
            layoutAddSecondaryUser.setVisibility(View.GONE);
        }

        // Tapping the empty-state layout adds the first blank row and switches from the empty
        // state to the list with its add link.
        layoutAddSecondaryUser.setOnClickListener(v -> {
            showAddSecondaryUserView();
            txt_add_owner.setVisibility(View.VISIBLE);
            recycler_secondary_owner.setVisibility(View.VISIBLE);
            layoutAddSecondaryUser.setVisibility(View.GONE);
            createUserValue = true;
        });
    }

    /*
     * @Desc : read only adapter for specific adapter
     * */
    private void setReadOnlyAdapter(RecyclerView recyclerView, RelativeLayout layoutRead, List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList, RelativeLayout layoutCheckBox) {
        // Shows the vehicles saved for an owner as a read-only list and hides the checkbox picker,
        // using the adapter's static context rather than this fragment's activity.
        layoutRead.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        layoutCheckBox.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SecondaryOwnerAdapter.mContext);
        RecyclerView.Adapter mAdapter = new SecondaryOwnerVehicleReadOnlyAdapter(carDetailList, SecondaryOwnerAdapter.mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /*
     * @Desc : method made editText false all
     * */
    private void makeEditTextNonClickable(TextView txtDone, ImageView iv_edit, EditText edit_fname, EditText edit_lname,
                                          EditText edit_email, EditText edit_mobile, EditText edit_customerID, EditText edit_contact, Spinner spinner_relations) {
        Timber.d("print non clickable==makeEditTextNonClickable");
        ((View) iv_edit.getParent()).setVisibility(View.VISIBLE);
        txtDone.setVisibility(View.GONE);
        edit_customerID.setEnabled(false);
        edit_customerID.setBackgroundResource(R.color.transparent);
        // Only the customer ID field also gets TYPE_NULL, so no keyboard opens for it even if
        // focused.
        edit_customerID.setInputType(InputType.TYPE_NULL);
        edit_email.setBackgroundResource(R.color.transparent);
        edit_email.setEnabled(false);
        edit_fname.setEnabled(false);
        edit_fname.setBackgroundResource(R.color.transparent);
        edit_lname.setEnabled(false);
        edit_lname.setBackgroundResource(R.color.transparent);
        edit_mobile.setEnabled(false);
        edit_mobile.setBackgroundResource(R.color.transparent);
        edit_contact.setBackgroundResource(R.color.transparent);
        edit_contact.setEnabled(false);
        spinner_relations.setEnabled(false);
    }

    /*
     * @Desc : method made editText clickable
     * */
    private void makeEditTextClickable(boolean isAdding, EditText edit_fname, EditText edit_lname,
                                       EditText edit_email, EditText edit_mobile, EditText edit_customerID, EditText edit_contact, Spinner spinner_relations) {
        Timber.d("print non clickable==makeEditTextClickable");
        edit_customerID.setEnabled(true);
        edit_customerID.setBackgroundResource(R.drawable.bg_edit_text);
        edit_email.setEnabled(true);
        edit_email.setBackgroundResource(R.drawable.bg_edit_text);
        edit_fname.setEnabled(true);
        edit_fname.setBackgroundResource(R.drawable.bg_edit_text);
        edit_lname.setEnabled(true);
        edit_lname.setBackgroundResource(R.drawable.bg_edit_text);
        // While adding an owner, mobile and contact stay disabled and transparent; when editing an
        // existing owner every field, including these two, becomes editable.
        if (isAdding) {
            edit_mobile.setEnabled(false);
            edit_mobile.setBackgroundResource(R.color.transparent);
            edit_contact.setBackgroundResource(R.color.transparent);
            edit_contact.setEnabled(false);
        } else {
            edit_mobile.setEnabled(true);
            edit_mobile.setBackgroundResource(R.drawable.bg_edit_text);
            edit_contact.setEnabled(true);
            edit_contact.setBackgroundResource(R.drawable.bg_edit_text);
        }
        spinner_relations.setEnabled(true);
    }

    /*
     * @Desc : Method to set all the edit text values
     * */
    private void setTextForEditText(TextView txtDone, ImageView iv_edit, EditText edit_fname, EditText edit_lname,
                                    EditText edit_email, EditText edit_mobile, EditText edit_customerID, EditText edit_contact,
                                    Spinner spinner_relations, String selectedRelation) {
        // Each field is set to the text it already holds, so the values the user submitted stay on
        // screen after the row is locked.
        edit_fname.setText(edit_fname.getText().toString());
        edit_lname.setText(edit_lname.getText().toString());
        edit_email.setText(edit_email.getText().toString());
        edit_mobile.setText(edit_mobile.getText().toString());
        edit_customerID.setText(edit_customerID.getText().toString());
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Other");
        arrayList.add("Father");
        arrayList.add("Mother");
        arrayList.add("Husband");
        arrayList.add("Wife");
        arrayList.add("Brother");
        arrayList.add("Sister");
        // The spinner position is the relation's index in this fixed list, for example "Mother"
        // gives 2 and "Other" gives 0.
        spinner_relations.setSelection(arrayList.indexOf(selectedRelation));
        // After the values are applied the row goes back to its read-only look via
        // makeEditTextNonClickable.
        makeEditTextNonClickable(txtDone, iv_edit, edit_fname, edit_lname, edit_email, edit_mobile, edit_customerID, edit_contact, spinner_relations);
    }
    /*
     * @Desc : Method to show view content by hiding add another view
     * */
    private void showAddSecondaryUserView() {
        // The new row's index equals the list size before the add, for example 3 existing owners
        // put the blank row at index 3; the zero branch gives the same result.
        int itemPosition = 0;
        if (secondaryOwnerList.size() == 0) {
            itemPosition = 0;
        } else {
            itemPosition = secondaryOwnerList.size();
        }
        // A blank owner with an empty customer ID; submitSecondaryOwner uses that empty ID to send
        // "create" instead of "update" for this row.
        secondaryOwner = new com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner("", "", "", "", "", "", null);
        secondaryOwner.setSecFirstName("");
        secondaryOwner.setSecLastName("");
        secondaryOwner.setSecCustomerId("");
        secondaryOwner.setSecMobileNo("");
        secondaryOwner.setSecPrimaryEmail("");
        secondaryOwner.setRelationShip("");
        secondaryOwner.setCarDetails(null);
        secondaryOwnerList.add(secondaryOwner);
        Timber.d("add another user===%s", itemPosition);
        // Only the inserted row is announced to the adapter, then the list scrolls to it.
        secondaryOwnerAdapter.notifyItemInserted(itemPosition);
        // Adding the 60th row hides the add link so no more blank rows can be appended.
        if (secondaryOwnerList.size() == 60) {
            txt_add_owner.setVisibility(View.GONE);
        }
        recycler_secondary_owner.smoothScrollToPosition(itemPosition);
    }

    /*
     * @Desc : set dialog on click of relation
     * */
    private void setDialog() {
        // Throws if the fragment is not attached to an activity, since requireNonNull rejects a
        // null activity.
        dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_relation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView relationRecycler = dialog.findViewById(R.id.relation_recycler);
        ArrayList<WeekdayModel> relationList = new ArrayList<>();
        RelationListAdapter relationListAdapter = new RelationListAdapter(getActivity(), relationList);
        relationListAdapter.setViewClickListener(this);
        // One WeekdayModel is made per entry of relationListArray, in array order, and setWeekday
        // sets the same entry on it again.
        for (int i = 0; i < WeekdayData.relationListArray.length; i++) {
            relationList.add(new WeekdayModel(WeekdayData.relationListArray[i]));
            relationList.get(i).setWeekday(WeekdayData.relationListArray[i]);
        }
        relationRecycler.setHasFixedSize(true);
        relationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        relationRecycler.setAdapter(relationListAdapter);

    }

    /*
     * @Desc : set value on relation click
     * */
    @Override
    public void ItemClicked(int str_weekday, String relation) {
        // Writes the chosen relation into the field saved by editSelectionClicked, so that method
        // must run first or edit_select_relation is still null.
        edit_select_relation.setText(relation);
        dialog.dismiss();
    }

    /*
     * @Desc : Add user clicked
     * */
    @Override
    public void addUserClicked(int position, TextView txtDone, ImageView iv_edit, ImageView iv_delete,
                               EditText edit_fname, EditText edit_lname, EditText edit_email,
                               EditText edit_mobile, EditText edit_customerID, EditText edit_contact,
                               String selectedRelation, Spinner spinner_relations, ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels,
                               ArrayList<VehicleRadioFullModel> vehicleRadioFullModels, RecyclerView recyclerView,
                               RelativeLayout layoutRead, List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList,
                               RelativeLayout layoutCheckbox) {
        // Cleared first so vehicles from an earlier add or delete attempt are not sent with this
        // request.
        carDetailsArrayObjects.clear();
        // Checkbox and full-access radio models are paired by index, so the radio list must be at
        // least as long as the checkbox list; for example checks at indices 0 and 2 give two
        // CarDetails using the radio flags at 0 and 2.
        for (int i = 0; i < vehicleCheckBoxModels.size(); i++) {
            if (vehicleCheckBoxModels.get(i).isCheckBoxSelected()) {
                carDetailsArrayObjects.add(new SecondaryOwner.CarDetail(vehicleCheckBoxModels.get(i).getCheckBoxVehicleNumber(),
                        vehicleCheckBoxModels.get(i).getCheckBoxVRegistrationNumber(), vehicleRadioFullModels.get(i).isRadioButtonFullSelected()));
            }
        }
        for(int i=0;i<vehicleRadioFullModels.size();i++){
            Timber.d("vehicle radio full=%s",vehicleRadioFullModels.get(i).isRadioButtonFullSelected());
        }
        // Checks run in this order and stop at the first failure: at least one vehicle, then first
        // name, last name and contact number; email is not checked and whitespace-only input
        // counts as empty.
        if (carDetailsArrayObjects.size() > 0) {
            if (edit_fname.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter first name.", Toast.LENGTH_SHORT).show();
                return;
            }  else if (edit_lname.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter last name.", Toast.LENGTH_SHORT).show();
                return;
            } else if (edit_contact.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter contact number.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The relation sent is the spinner's current item text, not the selectedRelation
                // argument passed in by the adapter.
                openAlertDialog("add", position, txtDone, iv_edit, iv_delete, edit_fname, edit_lname, edit_email, edit_mobile, edit_customerID,
                        edit_contact, spinner_relations.getSelectedItem().toString(), spinner_relations,
                        recyclerView,layoutRead,carDetailList,layoutCheckbox);
            }
        } else {
            // Shown when no vehicle checkbox is ticked, before any name field is checked.
            Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getResources().getString(R.string.error_vehicle_add), Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * @Desc To design alert message
     * */
    private void openAlertDialog(String condition, int position, TextView txtDone, ImageView iv_edit, ImageView iv_delete, EditText edit_fname, EditText edit_lname, EditText edit_email,
                                 EditText edit_mobile, EditText edit_customerID, EditText edit_contact, String selectedRelation, Spinner spinner_relations,
                                 RecyclerView recyclerView, RelativeLayout layoutRead, List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList, RelativeLayout layout) {
        Timber.d("Message alert==position%s", position);
        GenericDialog dialogFragment = new GenericDialog(getActivity());
        // Stored in the field so deleteUser, which gets only the response, knows which row to
        // remove.
        this.position = position;
        if (condition.equalsIgnoreCase("delete")) {
            // setting the title of the popup dialog
            dialogFragment.title = getResources().getString(R.string.remove_title);
            // setting the message in the popup dialog
            dialogFragment.message = getResources().getString(R.string.remove_message);
            // the proceed button text if required in the popup dialog
            dialogFragment.proceedText = "";

            // Passing the IDs through a HashSet drops duplicates but does not keep their order.
            HashSet<String> hs = new HashSet<>();
            hs.addAll(customerIdArrayList);
            customerIdArrayList.clear();
            customerIdArrayList.addAll(hs);

            dialogFragment.dismiss();
            dialogFragment.doneText = "Remove";
            // Removal uses the row's stored customer ID from secondaryOwnerList, plus the vehicles
            // collected in imageDeleteClicked.
            dialogFragment.doneListener = v -> {
                dialogFragment.dismiss();
                // Field values and the relation are sent as well, with the contact field as the
                // phone number.
                SecondaryOwnerRequestPojo secondaryOwnerRequestPojo = new SecondaryOwnerRequestPojo("delete",
                        new SecondaryOwner(edit_fname.getText().toString(), edit_lname.getText().toString(), edit_email.getText().toString(), edit_contact.getText().toString(),
                                selectedRelation, secondaryOwnerList.get(position).getSecCustomerId(), carDetailsArrayObjects));
                personalDetailsViewModel.hitProfileSecondaryOwnerApiDelete((BaseActivity) getActivity(),
                        profilePersonalDetailsPojo.getCustomerDetails().getCustomerId(), secondaryOwnerRequestPojo, this);
            };

            dialogFragment.dismiss();
            dialogFragment.cancelText = "Cancel";
            dialogFragment.cancelListener = v -> dialogFragment.dismiss();
        } else {
            // setting the title of the popup dialog
            dialogFragment.title = getResources().getString(R.string.add_secondary_user);
            // setting the message in the popup dialog
            dialogFragment.message = getResources().getString(R.string.secondary_user_message);
            // the proceed button text if required in the popup dialog
            dialogFragment.proceedText = getResources().getString(R.string.sure_changes);
            dialogFragment.dismiss();
            dialogFragment.doneText = "Yes";
            // Arguments are passed positionally, so the contact field lands in
            // submitSecondaryOwner's edit_mobile slot and the mobile field in its edit_customerID
            // slot; the phone number sent is therefore the contact text that addUserClicked
            // validated.
            dialogFragment.doneListener = v -> submitSecondaryOwner(dialogFragment, position, edit_fname, edit_lname,
                    edit_email, edit_contact, selectedRelation, txtDone, iv_edit, edit_mobile, edit_customerID, spinner_relations, iv_delete,
                    recyclerView,layoutRead,carDetailList,layout, v);
            // to get call back for the close button on popup dialog close.
            dialogFragment.dismiss();
            dialogFragment.cancelText = "No";
            dialogFragment.cancelListener = v -> dialogFragment.dismiss();
        }
        // Both branches only configure the dialog; nothing is sent until the user presses its done
        // button.
        dialogFragment.show();
    }

    public void submitSecondaryOwner(GenericDialog dialogFragment, int position, EditText edit_fname, EditText edit_lname, EditText edit_email, EditText edit_mobile,
                                     String selectedRelation, TextView txtDone, ImageView iv_edit, EditText edit_customerID, EditText edit_contact,
                                     Spinner spinner_relations, ImageView iv_delete, RecyclerView recyclerView, RelativeLayout layoutRead,
                                     List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList, RelativeLayout layoutCheckbox, View view) {
        dialogFragment.dismiss();
        SecondaryOwnerRequestPojo secondaryOwnerRequestPojo;
        // A row whose stored customer ID is empty, such as a blank row from
        // showAddSecondaryUserView, is sent as "create"; any other row is sent as "update" with
        // its existing ID.
        if (secondaryOwnerList.get(position).getSecCustomerId().equalsIgnoreCase("")) {
            secondaryOwnerRequestPojo = new SecondaryOwnerRequestPojo("create",
                    new SecondaryOwner(edit_fname.getText().toString(),
                            edit_lname.getText().toString(), edit_email.getText().toString(),
                            edit_mobile.getText().toString(), selectedRelation,
                            profilePersonalDetailsPojo.getSecondaryOwner().get(position).getSecCustomerId(),
                            carDetailsArrayObjects));
        } else {
            secondaryOwnerRequestPojo = new SecondaryOwnerRequestPojo("update",
                    new SecondaryOwner(edit_fname.getText().toString(), edit_lname.getText().toString(), edit_email.getText().toString(), edit_mobile.getText().toString(),
                            selectedRelation, profilePersonalDetailsPojo.getSecondaryOwner().get(position).getSecCustomerId(), carDetailsArrayObjects));
        }
        Timber.d("Message alert==position add click%s", position);
        // The fragment, the row index and every row widget are handed to the view model, so
        // createUser can later receive the response together with those same widgets.
        personalDetailsViewModel.hitProfileSecondaryOwnerApi((BaseActivity) getActivity(),
                profilePersonalDetailsPojo.getCustomerDetails().getCustomerId(), secondaryOwnerRequestPojo, this, position, txtDone, iv_edit,
                edit_fname, edit_lname, edit_email, edit_customerID, edit_contact, edit_mobile, spinner_relations, selectedRelation, iv_delete,
                recyclerView,layoutRead,carDetailList,layoutCheckbox);
    }

    /*
     * @Desc : Image delete clicked
     * */
    @Override
    public void imageDeleteClicked(int position, TextView txtDone, ImageView iv_edit, ImageView iv_delete, EditText edit_fname, EditText edit_lname, EditText edit_email,
                                   EditText edit_mobile, EditText edit_customerID, EditText edit_contact, String selectedRelation,
                                   Spinner spinner_relations, ArrayList<VehicleCheckBoxModel> vehicleCheckBoxModels,
                                   ArrayList<VehicleRadioFullModel> vehicleRadioFullModels, RecyclerView recyclerView, RelativeLayout layoutRead, List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList, RelativeLayout layoutCheckbox) {
        // Vehicles are collected the same way as in addUserClicked because the delete request body
        // includes them; no field validation is done before the confirmation.
        carDetailsArrayObjects.clear();
        for (int i = 0; i < vehicleCheckBoxModels.size(); i++) {
            if (vehicleCheckBoxModels.get(i).isCheckBoxSelected()) {
                Timber.d("Vin no check box=delete%s", vehicleCheckBoxModels.get(i).getCheckBoxVehicleNumber());
                carDetailsArrayObjects.add(new SecondaryOwner.CarDetail(vehicleCheckBoxModels.get(i).getCheckBoxVehicleNumber(),
                        vehicleCheckBoxModels.get(i).getCheckBoxVRegistrationNumber(), vehicleRadioFullModels.get(i).isRadioButtonFullSelected()));
            }
        }
        openAlertDialog("delete", position, txtDone, iv_edit, iv_delete, edit_fname, edit_lname, edit_email,
                edit_mobile, edit_customerID, edit_contact, selectedRelation, spinner_relations,recyclerView,
                layoutRead,carDetailList,layoutCheckbox);
    }

    /*
     * @Desc : Edit image button clicked.
     * */
    @Override
    public void imageEditClicked(boolean isAdding, int position, TextView txtDone, ImageView iv_edit, ImageView iv_delete, EditText edit_fname, EditText edit_lname,
                                 EditText edit_email, EditText edit_mobile, EditText edit_customerID, EditText edit_contact, Spinner spinner_relations) {
        Timber.d("imageEditClicked call==");
        // Entering edit mode shows Done and hides the edit and delete containers, the reverse of
        // what createUser and makeEditTextNonClickable do.
        txtDone.setVisibility(View.VISIBLE);
        ((View) iv_edit.getParent()).setVisibility(View.GONE);
        ((View) iv_delete.getParent()).setVisibility(View.GONE);
        makeEditTextClickable(isAdding, edit_fname, edit_lname, edit_email, edit_mobile, edit_customerID, edit_contact, spinner_relations);
    }

    /*
     * @Desc : createUser will create the secondary user successfully
     * */
    public void createUser(SecondaryOwnerResponsePojo secondaryOwnerResponsePojo, int position, TextView txtDone, ImageView iv_edit, EditText edit_fname,
                           EditText edit_lname, EditText edit_email, EditText edit_mobile, EditText edit_customerID, EditText edit_contact,
                           Spinner spinner_relations, String selectedRelation, ImageView iv_delete, RecyclerView recyclerView, RelativeLayout layoutRead,
                           List<com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner.CarDetail> carDetailList, RelativeLayout layoutCheckbox) {
        // Returns the row to view mode with its edit and delete actions visible and the submitted
        // values locked in.
        txtDone.setVisibility(View.GONE);
        ((View) iv_edit.getParent()).setVisibility(View.VISIBLE);
        ((View) iv_delete.getParent()).setVisibility(View.VISIBLE);
        setTextForEditText(txtDone, iv_edit, edit_fname, edit_lname, edit_email, edit_mobile, edit_customerID, edit_contact, spinner_relations, selectedRelation);
        // The new owner's customer ID from the response is recorded.
        customerIdArrayList.add(secondaryOwnerResponsePojo.getSecondaryOwner().getSecCustomerId());
        // The row at this position is replaced by an owner built from the response, so a row that
        // had an empty ID now holds the server ID and later submits go out as "update".
        secondaryOwnerList.remove(position);
        com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner secondaryOwn = new com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner(secondaryOwnerResponsePojo.getSecondaryOwner().getSecCustomerId(),
                secondaryOwnerResponsePojo.getSecondaryOwner().getSecFirstName(), secondaryOwnerResponsePojo.getSecondaryOwner().getSecLastName(),
                secondaryOwnerResponsePojo.getSecondaryOwner().getSecPrimaryEmail(), secondaryOwnerResponsePojo.getSecondaryOwner().getSecMobileNo(),
                secondaryOwnerResponsePojo.getSecondaryOwner().getRelationShip(), secondaryOwnerResponsePojo.getSecondaryOwner().getCarDetails());
        secondaryOwnerList.add(position, secondaryOwn);
        // The row's vehicle picker is replaced by a read-only list of the vehicles the server
        // returned.
        setReadOnlyAdapter(recyclerView, layoutRead, secondaryOwnerResponsePojo.getSecondaryOwner().getCarDetails(), layoutCheckbox);
        secondaryOwnerAdapter.notifyItemChanged(position);
        // The add link is shown again below 60 owners, for example 59, and hidden at 60 or more.
        if (secondaryOwnerList.size() > 59) {
            txt_add_owner.setVisibility(View.GONE);
        } else txt_add_owner.setVisibility(View.VISIBLE);
    }

    public void createUserFailed(String error) {
    }

    /**
     * Applies a confirmed delete to the row chosen when the delete dialog opened; the response
     * object itself is not read.
     */
    public void deleteUser(SecondaryOwnerDeleteResponse secondaryOwnerDeleteResponse) {
        // An empty list is left untouched, so no removal is attempted.
        if (secondaryOwnerList.size() != 0) {
            // Uses the position field set in openAlertDialog, not an argument.
            secondaryOwnerList.remove(position);
            secondaryOwnerAdapter.notifyItemRemoved(position);
            secondaryOwnerAdapter.notifyItemRangeChanged(position, secondaryOwnerList.size());
            // After the removal notices, a new adapter is built over the shortened list and
            // attached, so every row is bound again from the current data.
            secondaryOwnerAdapter = new SecondaryOwnerAdapter(getActivity(), secondaryOwnerList, profilePersonalDetailsPojo.getVehicleDetails(),
                    vehicleCheckBoxModels, vehicleRadioFullModels, vehicleRadioPartialModels);
            ((SecondaryOwnerAdapter) secondaryOwnerAdapter).setOwnerViewClickListener(ProfileSecondaryOwnerFragment.this);
            recycler_secondary_owner.setAdapter(secondaryOwnerAdapter);
            if (secondaryOwnerList != null) {
                if (secondaryOwnerList.size() > 59) {
                    txt_add_owner.setVisibility(View.GONE);
                } else txt_add_owner.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * @Desc : Edit text select relation Clicked
     * */
    @Override
    public void editSelectionClicked(int position, EditText editText) {
        // Remembers which row's relation field opened the picker so ItemClicked can fill it.
        edit_select_relation = editText;
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() != null) {
                // With no vehicle type from the arguments, the configured base URL is passed to
                // the screen-view event in its place.
                if (vehicleType.isEmpty()) {
                    vehicleType = AppConfig.instance.getBaseUrl();
                }
                getActivity();
                AnalyticsTracker.logScreenView(getActivity(), "Secondary Owners", vehicleType, getActivity().getClass().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
