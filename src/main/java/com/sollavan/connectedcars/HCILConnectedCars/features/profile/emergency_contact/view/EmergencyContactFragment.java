/*
 * Shows a customer's emergency contacts as a list or an empty-state layout, and lets the user add,
 * edit, save and delete them. Contacts come from the view model's emergency-contact LiveData:
 * showSelectedContactList observes it, onContactsLoaded converts each entry and rebuilds the
 * adapter, and checkAddAnother shows or hides the add-another link. Adding passes a READ_CONTACTS
 * check and then opens the add screen through emergencyContactLauncher, whose "add" result reloads
 * the list. Edit, save and delete arrive as adapter callbacks; save and delete go through a
 * confirmation dialog that stores the row position, which deleteUser later uses to drop that row.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.EmergencyContact2;
import app.network.di.AppConfig;
import app.util.SessionUtils;
import app.util.AnalyticsTracker;
import app.util.GenericDialog;
import app.util.Permissions;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.AddedEmergencyContactsAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContactPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class EmergencyContactFragment extends Fragment implements AddedEmergencyContactsAdapter.ViewClickListener {

    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * created, before it starts, which registerForActivityResult requires; results are routed to
     * onEmergencyContactResult.
     */
    public ActivityResultLauncher<Intent> emergencyContactLauncher = registerForActivityResult(
                                                                    new ActivityResultContracts.StartActivityForResult(), this::onEmergencyContactResult
                                                            );

    /**
     * Public so the generated members injector can assign it directly.
     */
    public SharedPreferences sharedPreferences;
    private RecyclerView rcw_emergency_selected_contacts;
    private TextView txt_add_another;
    private LinearLayout layout_no_emergency_contacts;
    private RelativeLayout layout_selected_emergency_contacts;
    private ViewSwitcher vsw_emergency;
    private PersonalDetailsViewModel personalDetailsViewModel;
    private static final int READ_CONTACTS_PERMISSION = 333;
    private int ADD_EMERGENCY_REQ_CODE = 111;
    /**
     * Row index of the contact whose dialog was opened last; stays -1 until openAlertDialog runs,
     * and deleteUser removes the entry at this index.
     */
    private int position = -1;
    /**
     * Static, so it is shared by every instance of this fragment and overwritten by each onCreate
     * that has arguments.
     */
    private static ProfilePersonalDetailsPojo profilePersonalDetailsPojo ;
    /**
     * Backing list for the adapter built in onContactsLoaded; dialog requests and deleteUser index
     * into it by row position.
     */
    private List<EmergencyContact> listEmergencyContact =new ArrayList<>();
    /**
     * Empty means unknown; onResume then fills it from the session before logging the screen view.
     */
    private String vehicleType = "";
    private AddedEmergencyContactsAdapter addedEmergencyContactsAdapter;

    public static EmergencyContactFragment newInstance(ProfilePersonalDetailsPojo shopWrapperData, String vehicleType) {

        EmergencyContactFragment personalDetailsFragment = new EmergencyContactFragment();
        Bundle args = new Bundle();
        // The keys "profileData" and "vehicleType" must match the ones read back in onCreate.
        args.putParcelable("profileData", shopWrapperData);
        args.putString("vehicleType", vehicleType);
        personalDetailsFragment.setArguments(args);
        return personalDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created only when arguments exist, so the fragment must be built
        // through newInstance or later calls on personalDetailsViewModel will fail.
        if (getArguments() != null) {
            profilePersonalDetailsPojo = getArguments().getParcelable("profileData");
            vehicleType = getArguments().getString("vehicleType");
            personalDetailsViewModel = new ViewModelProvider(this).get(PersonalDetailsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_emergency_contact, container, false);

        CardView cardViewAddEmergencyContact = view.findViewById(R.id.card_view_add_contacts);
        txt_add_another = view.findViewById(R.id.txt_add_another);
        layout_no_emergency_contacts = view.findViewById(R.id.layout_header);
        vsw_emergency = view.findViewById(R.id.vsw_emergency);
        layout_selected_emergency_contacts =   view.findViewById(R.id.layout_selected_emergency_contacts);
        rcw_emergency_selected_contacts = view.findViewById(R.id.rcw_emergency_selected_contacts);
        // The list gets its adapter in onContactsLoaded, once data arrives, not here.
        rcw_emergency_selected_contacts.setLayoutManager(new LinearLayoutManager(getActivity()));

        AddedEmergencyContactsAdapter addedEmergencyContactsAdapter = new AddedEmergencyContactsAdapter(getActivity(),profilePersonalDetailsPojo.getCustomerDetails().getEmergencyContact());
        addedEmergencyContactsAdapter.setEmergencyViewClickListener(this);

        cardViewAddEmergencyContact.setOnClickListener(this::onAddContactClick);
        txt_add_another.setOnClickListener(this::onAddAnotherClick);
        // Starts observing the contacts once the views are bound, because the observer switches
        // layouts and fills the RecyclerView.
        showSelectedContactList();
        return view;
    }

    public void onContactsLoaded(List<EmergencyContact2> list) {

        // An empty result leaves listEmergencyContact as it was and only switches to the
        // empty-state layout.
        if (list.size() > 0) {
            listEmergencyContact.clear();
            // Each stored entry is mapped to the response type; emergencyId is a string there and
            // is parsed to int, so a non-numeric id throws NumberFormatException. Example: entries
            // with ids "7" and "9" give two EmergencyContact rows with ids 7 and 9.
            for (int i = 0; i<list.size(); i++){
                EmergencyContact emergencyContact = new EmergencyContact(
                                                        Integer.parseInt(list.get(i).emergencyId),
                                                        list.get(i).emergencyName,
                                                        list.get(i).emergencyContactNo
                                                    );
                listEmergencyContact.add(emergencyContact);
            }
              showSelectedEmerContacts();
            // A new adapter is built on each load rather than updating the old one, and the field
            // is replaced so deleteUser notifies the adapter currently attached.
            addedEmergencyContactsAdapter = new AddedEmergencyContactsAdapter(getActivity(), listEmergencyContact);
            rcw_emergency_selected_contacts.setAdapter(addedEmergencyContactsAdapter);

        } else {
            showBlankEmerContactsLayout();
        }

        // Runs for empty and non-empty loads alike, so the add-another link is re-evaluated after
        // each reload.
        checkAddAnother();
    }

    private void checkAddAnother() {
        try {
            Timber.d("checkAddAnothe checkAddAnother : item count :%s", addedEmergencyContactsAdapter.getItemCount());
            // Each call adds another observer bound to the view's lifecycle, so they all go when
            // the view is destroyed or showSelectedContactList reloads the list.
            personalDetailsViewModel.getEmgergency_contact().observe(getViewLifecycleOwner(), list -> {
                // Limit of five contacts: 1 to 4 show the add-another link, 5 or more hide it, and
                // 0 switches to the empty-state layout. Example: 4 contacts give VISIBLE, 5 give
                // GONE.
                if (list.size() > 0) {
                    if (list.size() < 5) {
                        Timber.d("checkAddAnotherinside checkAddAnother : item count :" + list.size());
                        txt_add_another.setVisibility(View.VISIBLE);
                    } else {
                        txt_add_another.setVisibility(View.GONE);
                    }
                } else {
                    showBlankEmerContactsLayout();
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void showSelectedEmerContacts() {

        // showNext is called only when the target isn't already on screen, so repeated calls never
        // switch away from it.
        if (vsw_emergency.getCurrentView() != layout_selected_emergency_contacts)
            vsw_emergency.showNext();
    }

    /**
     * Same guard as showSelectedEmerContacts, aimed at the empty-state layout.
     */
    private void showBlankEmerContactsLayout() {
        if (vsw_emergency.getCurrentView() != layout_no_emergency_contacts)
            vsw_emergency.showNext();
    }

    public void onEmergencyContactResult(ActivityResult result) {
        // Cancelled or failed returns are ignored; only an OK result whose "operation" extra is
        // "add" triggers a reload.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data != null) {
            if (data.hasExtra("operation")) {
                String operation = data.getStringExtra("operation");
                if (operation.equals("add")) {
                    showSelectedContactList();
                }
            }
        }
    }

    public void onAddContactClick(View v) {
        // With READ_CONTACTS already granted the add screen opens at once with the customer id;
        // otherwise the request goes out and onRequestPermissionsResult opens the screen after a
        // grant.
        boolean hasContactPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (hasContactPermission) {
            Intent intent_permission = new Intent(getActivity(), AddEmergencyContactsActivity.class);
            intent_permission.putExtra("customer_id", profilePersonalDetailsPojo.getCustomerDetails().getCustomerId());
            // No launch options are passed.
            emergencyContactLauncher.launch(intent_permission, null);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_PERMISSION);
        }
    }

    public void onAddAnotherClick(View v) {
        boolean hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
            Intent intent_permission = new Intent(getActivity(), AddEmergencyContactsActivity.class);
            intent_permission.putExtra("customer_id", profilePersonalDetailsPojo.getCustomerDetails().getCustomerId());
            emergencyContactLauncher.launch(intent_permission, null);
        } else {
            // Asked through the fragment with code 333, so the picker opens after the grant.
            requestPermissions(Permissions.CONTACTS_PERMISSIONS, READ_CONTACTS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, so with several permissions requested the picker
        // opens when the first is granted.
        if (requestCode == READ_CONTACTS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent_permission = new Intent(getActivity(), AddEmergencyContactsActivity.class);
                intent_permission.putExtra("customer_id", profilePersonalDetailsPojo.getCustomerDetails().getCustomerId());
                emergencyContactLauncher.launch(intent_permission, null);
            } else {
                // A denial shows a toast and leaves the screen unchanged.
                Toast.makeText(getActivity(), "No Permissions ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() != null) {
                // A non-empty vehicleType from the arguments is kept; only an empty one is looked
                // up from the session's vehicle details.
                if (vehicleType.isEmpty()) {
                    vehicleType = SessionUtils.getDeviceType(AppConfig.instance.profile.vehicleDetails);
                }
                // Logged on each resume, so returning to this screen counts as another view.
                AnalyticsTracker.logScreenView(getActivity(), "Emergency Contacts", vehicleType, getActivity().getClass().getSimpleName());
            }
        } catch (Exception e) {
            // Any failure while resolving the vehicle type or logging is printed and swallowed, so
            // onResume always completes.
            e.printStackTrace();
        }
    }

    private void showSelectedContactList() {
        // Removing first keeps the LiveData from holding two onContactsLoaded observers after
        // repeated reloads; it also clears the observers added by checkAddAnother, since they
        // share the same owner.
        personalDetailsViewModel.getEmgergency_contact().removeObservers(getViewLifecycleOwner());
        personalDetailsViewModel.getEmgergency_contact().observe(getViewLifecycleOwner(), this::onContactsLoaded);
    }

    @Override
    public void editClick(int position, ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        ((View) imgEdit.getParent()).setVisibility(View.GONE);
        ((View) imgSave.getParent()).setVisibility(View.GONE);
        txtOk.setVisibility(View.VISIBLE);
        makeEditTextClickable(edtContactNostr, edtContactNumber, emergencyId);
    }

    private void makeEditTextClickable(EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        // All three fields are enabled and get the edit-text background; makeEditTextNonClickable
        // reverses exactly these steps.
        edtContactNostr.setEnabled(true);
        edtContactNostr.setBackgroundResource(R.drawable.bg_edit_text);
        edtContactNumber.setEnabled(true);
        edtContactNumber.setBackgroundResource(R.drawable.bg_edit_text);
        emergencyId.setEnabled(true);
        emergencyId.setBackgroundResource(R.drawable.bg_edit_text);
    }

    @Override
    public void saveClick(int position, ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        ((View) imgSave.getParent()).setVisibility(View.GONE);
        ((View) imgEdit.getParent()).setVisibility(View.GONE);

        // Name must be non-empty and number exactly 10 characters; otherwise a toast is shown and
        // no dialog opens. Example: "98765" has length 5 and gets the phone-number toast.
        if (edtContactNostr.length() == 0) {
            Toast.makeText(getActivity(), "Please enter valid name!", Toast.LENGTH_SHORT).show();
        } else if (edtContactNumber.length() != 10) {
            Toast.makeText(getActivity(), "Please enter valid phone number!", Toast.LENGTH_SHORT).show();
        } else {
            // "add" is not "delete", so it takes the dialog's update branch and the request is
            // sent with the "update" operation.
            openAlertDialog("add", position, imgEdit, imgSave, txtOk, edtContactNostr, edtContactNumber, emergencyId);
        }
    }

    @Override
    public void deleteClick(int position, ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        openAlertDialog("delete", position, imgEdit, imgSave, txtOk, edtContactNostr, edtContactNumber, emergencyId);
    }

    /*
    If user clicks on save or delete button, this alert dialog will pop up
    */
    private void openAlertDialog(String actionType, int position, ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        // The dialog's current window attributes are copied and widened to full width, then
        // applied after show so the dialog's window keeps the size.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Stored for deleteUser, which uses this index once the delete call has been made.
        this.position = position;
        GenericDialog genericDialog = new GenericDialog(getActivity());
        layoutParams.copyFrom(Objects.requireNonNull(genericDialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The action is matched ignoring case; any value other than "delete" takes the update
        // branch.
        if (actionType.equalsIgnoreCase("delete")){
            genericDialog.title = getResources().getString(R.string.emergency_contact);
            genericDialog.message = getResources().getString(R.string.remove_message_emergency);
            genericDialog.proceedText = "";
            View.OnClickListener removeListener = v -> {
                        genericDialog.dismiss();
                        // The delete request takes the id from listEmergencyContact at this row,
                        // and the name and number from the row's fields; the fragment itself is
                        // passed to the delete call.
                        EmergencyContactPojo emergencyContactPojo = new EmergencyContactPojo(
                                                                        "delete",
                                                                        new com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContact(
                                                                                                           listEmergencyContact.get(position).getEmergencyId(),
                                                                                                           edtContactNostr.getText().toString(),
                                                                                                           edtContactNumber.getText().toString())
                        );
                        personalDetailsViewModel.hitEmergencyContactApiDelete((BaseActivity) getActivity(), profilePersonalDetailsPojo.getCustomerDetails().getCustomerId(), emergencyContactPojo,this);
                    };
            genericDialog.dismiss();
            genericDialog.doneText = "Remove";
            genericDialog.doneListener = removeListener;
            genericDialog.dismiss();
            genericDialog.cancelText = "Cancel";
            genericDialog.cancelListener = v -> genericDialog.dismiss();
        }
        else {
            genericDialog.title = getResources().getString(R.string.emergency_contact);
            genericDialog.proceedText = getResources().getString(R.string.update_message_emergency);
            View.OnClickListener saveListener = v -> {
                        genericDialog.dismiss();
                        // The update request is built the same way as the delete one but with the
                        // "update" operation and the edited field text.
                        EmergencyContactPojo emergencyContactPojo = new EmergencyContactPojo(
                                                                         "update",
                                                                         new com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContact(
                                                                                                           listEmergencyContact.get(position).getEmergencyId(),
                                                                                                           edtContactNostr.getText().toString(),
                                                                                                           edtContactNumber.getText().toString())
                        );
                        // The returned LiveData is observed against the activity with an empty
                        // callback, and the row is made read-only at once, without waiting for the
                        // response.
                        personalDetailsViewModel.hitEmergencyContactApi((BaseActivity) getActivity(), profilePersonalDetailsPojo.getCustomerDetails().getCustomerId(), emergencyContactPojo).observe(requireActivity(), response -> { });
                        setTextForEditText(imgEdit, imgSave, txtOk, edtContactNostr, edtContactNumber, emergencyId);
                    };
            genericDialog.dismiss();
            genericDialog.doneText = "Save";
            genericDialog.doneListener = saveListener;
            genericDialog.dismiss();
            genericDialog.cancelText = "Cancel";
            genericDialog.cancelListener = v -> genericDialog.dismiss();
        }
        genericDialog.show();
        // Setting the attributes after show is what applies the full-width size to the visible
        // window.
        Objects.requireNonNull(genericDialog.getWindow()).setAttributes(layoutParams);
    }

    private void setTextForEditText(ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        // Each field is set to its own current text, and then the edit and save icons come back,
        // the OK text goes, and the fields return to read-only.
        edtContactNostr.setText(edtContactNostr.getText().toString());
        edtContactNumber.setText(edtContactNumber.getText().toString());
        ((View) imgSave.getParent()).setVisibility(View.VISIBLE);
        ((View) imgEdit.getParent()).setVisibility(View.VISIBLE);
        txtOk.setVisibility(View.GONE);
        makeEditTextNonClickable(imgEdit, imgSave, txtOk, edtContactNostr, edtContactNumber, emergencyId);
    }

    public void makeEditTextNonClickable(ImageView imgEdit, ImageView imgSave, TextView txtOk, EditText edtContactNostr, EditText edtContactNumber, EditText emergencyId) {
        // Disables the three fields and clears their backgrounds to transparent, the reverse of
        // makeEditTextClickable; the icon and text arguments go unused.
        edtContactNostr.setEnabled(false);
        edtContactNostr.setBackgroundResource(R.color.transparent);
        edtContactNumber.setEnabled(false);
        edtContactNumber.setBackgroundResource(R.color.transparent);
        emergencyId.setEnabled(false);
        emergencyId.setBackgroundResource(R.color.transparent);
    }

    public void deleteUser(EmergencyContactDeleteResponse response) {
        // Guarded so an empty list never reaches remove. Example: with 3 contacts and position 1,
        // the list shrinks to 2, notifyItemRemoved(1) and notifyItemRangeChanged(1, 2) rebind the
        // rows that follow so their positions stay correct.
        if (!(listEmergencyContact.size()==0)){
            listEmergencyContact.remove(position);
            addedEmergencyContactsAdapter.notifyItemRemoved(position);
            addedEmergencyContactsAdapter.notifyItemRangeChanged(position, listEmergencyContact.size());
            checkAddAnother();
            // Removing the last contact switches to the empty-state layout.
            if (listEmergencyContact.size()==0) showBlankEmerContactsLayout();
        }
    }
}
