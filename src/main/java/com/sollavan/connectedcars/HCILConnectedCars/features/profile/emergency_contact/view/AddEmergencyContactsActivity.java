/*
 * Queries the phone book for contacts that have a phone number, sorted by name, and shows them
 * through AllContactListAdapter. The selection lives in selectedContacts, which the list and chip
 * adapters share; addData and deleteData change it, and updateSelection refreshes both adapters
 * and toggles their visibility and the save action. savedCount follows the view model's
 * saved-contact list, so the limit also counts contacts already stored. saveContacts sends one
 * create per selected contact, and onContactSaved counts answers against sentCount before
 * returning the result.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.AllContactListAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.SelectedChipFromContactListAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.SelectedFromContactListAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContactPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks emergency contacts from the phone book. Tapping a phone-book row selects it, tapping a
 * selected row removes it; at most MAX_CONTACTS contacts are kept in all, counting those already
 * saved. Saving creates each selected contact on the server (and in the local table), then
 * returns RESULT_OK with operation "add" to the profile screen.
 */
public class AddEmergencyContactsActivity extends BaseActivity {
    /**
     * Caps saved plus selected contacts; for example, with 3 already saved, only 2 more can be
     * selected.
     */
    public static final int MAX_CONTACTS = 5;

    public String customerId;
    public PersonalDetailsViewModel viewModel;
    /**
     * This one list instance is given to both adapters, so it is changed in place and each change
     * is followed by updateSelection.
     */
    public final List<EmergencyContact> selectedContacts = new ArrayList<>();
    /**
     * Size of the stored contact list, updated by the observer in onCreate; it stays 0 until that
     * list arrives.
     */
    public int savedCount = 0;
    /**
     * sentCount is set to the number of requests sent, and answeredCount counts responses until it
     * reaches that number.
     */
    public int sentCount = 0;
    public int answeredCount = 0;

    public RecyclerView allContactsList;
    public RecyclerView selectedContactsList;
    public RecyclerView chipList;
    public SelectedFromContactListAdapter selectedAdapter;
    public SelectedChipFromContactListAdapter chipAdapter;
    public TextView saveText;
    /**
     * Kept open for the list adapter and closed only in onDestroy.
     */
    public Cursor contactsCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergency_contacts);
        customerId = getIntent().getStringExtra("customer_id");
        viewModel = new ViewModelProvider(this).get(PersonalDetailsViewModel.class);

        allContactsList = findViewById(R.id.contact_list_rcw_all);
        selectedContactsList = findViewById(R.id.contact_list_rcw);
        chipList = findViewById(R.id.rcw_selected_chips);
        saveText = findViewById(R.id.txt_save);
        ImageView backImage = findViewById(R.id.image_back);

        // Keeps only contacts flagged as having a phone number, ordered by display name; addData
        // still rejects empty numbers.
        contactsCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?", new String[]{"1"},
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        allContactsList.setLayoutManager(new LinearLayoutManager(this));
        allContactsList.setAdapter(new AllContactListAdapter(this, contactsCursor));

        selectedAdapter = new SelectedFromContactListAdapter(this, selectedContacts);
        selectedContactsList.setLayoutManager(new LinearLayoutManager(this));
        selectedContactsList.setAdapter(selectedAdapter);
        chipAdapter = new SelectedChipFromContactListAdapter(this, selectedContacts);
        chipList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        chipList.setAdapter(chipAdapter);

        // A null list counts as 0; for example, a list of 4 leaves room for one more selection.
        viewModel.getEmgergency_contact().observe(this, list -> savedCount = list == null ? 0 : list.size());

        backImage.setOnClickListener(v -> finish());
        saveText.setOnClickListener(v -> saveContacts());
        // Called once at start so the empty selection hides both lists and disables save.
        updateSelection();
    }

    /**
     * Selects a phone-book contact. A contact without a number, one already selected, or one past
     * the limit is refused with a message.
     */
    public void addData(String name, String number) {
        if (number == null || number.isEmpty()) {
            showToast("This contact has no phone number");
            return;
        }
        // Duplicates are matched on the exact number text, so the same number written with spaces
        // or a prefix counts as a different contact.
        for (EmergencyContact contact : selectedContacts) {
            if (number.equals(contact.getEmergencyContactNo())) {
                showToast("This contact is already selected");
                return;
            }
        }
        // Uses >= because one more would pass the cap; for example, 2 saved plus 3 selected is 5,
        // so a sixth is refused.
        if (savedCount + selectedContacts.size() >= MAX_CONTACTS) {
            showToast("You can add up to " + MAX_CONTACTS + " emergency contacts");
            return;
        }
        // Added with a null id because it has no server record yet.
        selectedContacts.add(new EmergencyContact(null, name, number));
        updateSelection();
    }

    /**
     * Removes the selected contact at position.
     */
    public void deleteData(int position) {
        // Out-of-range positions are ignored without any message.
        if (position >= 0 && position < selectedContacts.size()) {
            selectedContacts.remove(position);
            updateSelection();
        }
    }

    private void updateSelection() {
        selectedAdapter.notifyDataSetChanged();
        chipAdapter.notifyDataSetChanged();
        // Both lists share one visibility, and save is enabled only while at least one contact is
        // selected.
        int visibility = selectedContacts.isEmpty() ? View.GONE : View.VISIBLE;
        selectedContactsList.setVisibility(visibility);
        chipList.setVisibility(visibility);
        saveText.setEnabled(!selectedContacts.isEmpty());
    }

    /**
     * Creates every selected contact; the screen closes once each request has been answered.
     */
    public void saveContacts() {
        if (selectedContacts.isEmpty()) {
            showToast("Please select a contact");
            return;
        }
        // The counts are reset before sending, so a second save starts from zero.
        sentCount = selectedContacts.size();
        answeredCount = 0;
        LiveData<EmergencyContactResponsepojo> answers = null;
        for (EmergencyContact contact : selectedContacts) {
            // Converts each selected contact into the request type, always with a null id and the
            // operation "create".
            EmergencyContactPojo request = new EmergencyContactPojo("create",
                    new com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContact(
                            null, contact.getEmergencyName(), contact.getEmergencyContactNo()));
            // Every call answers through the same LiveData, so it is observed once.
            answers = viewModel.hitEmergencyContactApi(this, customerId, request);
        }
        // Clears earlier observers so a repeated save does not count answers twice; answers cannot
        // be null here because the list was checked as non-empty.
        answers.removeObservers(this);
        // Every value delivered counts as one answer, whatever its content.
        answers.observe(this, response -> onContactSaved());
    }

    private void onContactSaved() {
        answeredCount++;
        // Closes only when the counts meet; for example, with 3 sent, the screen closes on the
        // third answer.
        if (answeredCount == sentCount) {
            Intent result = new Intent();
            result.putExtra("operation", "add");
            // Returns RESULT_OK with the operation "add" to the caller.
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // ContentResolver.query can return null, hence the check before closing.
        if (contactsCursor != null) {
            contactsCursor.close();
        }
        super.onDestroy();
    }
}
