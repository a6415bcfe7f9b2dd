/*
 * Tests the profile screen and its ViewPager tabs, each test logging in through AppHarness in
 * setUp and reaching the profile by openProfile's tap on the dashboard, all on a 411dp by 2000dp
 * screen. page() finds the shown tab's fragment by the pager's tag, and textsOf and pageTexts read
 * only that tab's visible texts. Edits are made by typing, clicks and dialog buttons, then checked
 * in BackendServer's first customer and, after finishing and reopening the profile, on screen.
 * PhoneBook answers the contacts queries through a content provider, and installAppFor registers
 * activities so the implicit gallery and crop intents resolve.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.ComponentName;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.AddEmergencyContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.SessionUtils;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen and its tabs, opened from the dashboard after a login of the seed's customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ProfileTest {
    private AppHarness app;
    /**
     * Kept from login, so openProfile can make it current again after a finished profile.
     */
    private Activity dashboard;

    @Before
    public void setUp() {
        app = new AppHarness();
        dashboard = app.login();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps the dashboard's profile icon and waits for the profile to load, on the given tab. */
    private UserProfileActivity openProfile(int tab) {
        app.current = dashboard;
        app.click(R.id.layout_nav_profile);
        // Waits up to 3 s for the profile to start; setCurrentItem with false below switches tab
        // without animation.
        assertTrue(app.screen(), app.awaitNext(3000));
        app.idle(1500);
        ((ViewPager) app.current.findViewById(R.id.vp_profile)).setCurrentItem(tab, false);
        app.idle(500);
        return (UserProfileActivity) app.current;
    }

    private static JsonObject customer() {
        // The first customer is the seed's logged-in customer whose saved fields the tests check.
        return BackendServer.list("customers").get(0);
    }

    /** The view of the profile's tab shown. */
    private View page() {
        ViewPager pager = app.current.findViewById(R.id.vp_profile);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so the
        // shown tab is found by the current item.
        return ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_profile + ":" + pager.getCurrentItem()).getView();
    }

    private RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = page().findViewById(listId);
        // The layout pass runs before the lookup, so the row has a view holder.
        app.frame();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void typeIn(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        app.idle(300);
    }

    /** Taps the positive button of the dialog shown last (the app's GenericDialog). */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();
        // The idle lets the request the confirmation sends finish before the caller reads
        // BackendServer.
        app.idle(1500);
    }

    @Test
    public void profileShowsTheCustomersDetailsInThreeTabs() {
        openProfile(0);
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.contains("Asha"));
        assertTrue(app.screen(), texts.contains("+91 9876543210"));
        assertTrue(app.screen(), texts.contains("Personal Details"));
        assertTrue(app.screen(), texts.contains("12 Lodhi Road"));
        // A primary customer gets three tabs; a secondary one gets one.
        assertEquals(3, ((ViewPager) app.current.findViewById(R.id.vp_profile)).getAdapter().getCount());
    }

    /** The texts of one view tree that are visible. */
    private static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden parts of a page
        // yield nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private List<String> pageTexts() {
        app.frame();
        return textsOf(page());
    }

    @Test
    public void aSecondaryUserSeesOnlyTheEmergencyTab() {
        // CUSTOMER_TYPE is set in the "cca_app" preferences before the profile opens, so it builds
        // only the emergency tab.
        RuntimeEnvironment.getApplication().getSharedPreferences("cca_app", 0).edit().putString("CUSTOMER_TYPE", "Secondary").commit();
        openProfile(0);
        assertEquals(1, ((ViewPager) app.current.findViewById(R.id.vp_profile)).getAdapter().getCount());
        assertTrue(app.screen(), app.texts().contains("Emergency Contacts"));
        assertTrue(app.screen(), pageTexts().contains("Vikram Verma"));
    }

    @Test
    public void editedPersonalDetailsAreSavedAndShownAgain() {
        openProfile(0);
        View page = page();
        typeIn(page, R.id.editTextUserAddress, "7 MG Road");
        typeIn(page, R.id.editTextCity, "Bengaluru");
        typeIn(page, R.id.editTextPinCode, "560001");
        clickIn(page, R.id.layoutSpinnerState);
        com.sollavan.connectedcars.HCILConnectedCars.utility.SearchableStateSpinner states = page.findViewById(R.id.spinnerState);
        // Position 2 of the state list is Karnataka, the saved state checked below.
        states.setListSelection(2); // Karnataka
        states.performCompletion();
        app.idle(300);
        // A bare ACTION_UP touch opens the date picker on this field.
        page.findViewById(R.id.txt_date_of_birth).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May, so the saved date is "20-5-1987", without zero padding.
        picker.updateDate(1987, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickIn(page, R.id.layout_sms);
        clickIn(page, R.id.text_save_changes);
        app.idle(1500);
        JsonObject saved = customer();
        assertEquals("7 MG Road", saved.get("address").getAsString());
        assertEquals("Karnataka", saved.get("state").getAsString());
        assertEquals("20-5-1987", saved.get("dateOfBirth").getAsString());
        assertEquals("sms", saved.get("preferredMethod").getAsString());
        // The fields not touched here keep their seeded values.
        assertEquals("M", saved.get("maritalStatus").getAsString()); // the seeded status, kept
        assertEquals("[\"MON\",\"WED\"]", saved.get("preferredContactDay").toString()); // kept, not picked again
        assertEquals("3 ", saved.get("preferredContactStartTime").getAsString());
        app.current.finish();
        openProfile(0);
        List<String> texts = pageTexts();
        assertTrue(texts.toString(), texts.contains("7 MG Road"));
        assertTrue(texts.toString(), texts.contains("Bengaluru"));
        assertTrue(texts.toString(), texts.contains("Karnataka"));
        assertTrue(texts.toString(), texts.contains("20-5-1987"));
        // On reopening, the day and time field joins the days and slot: "MON, WED, 3 PM-5 PM".
        assertTrue(texts.toString(), texts.contains("MON, WED, 3 PM-5 PM"));
    }

    /** Taps the preferred contact day and time field and returns the dialog it opens. */
    private android.app.Dialog dayTimeDialog() {
        page().findViewById(R.id.txt_day_time).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        android.app.Dialog slots = ShadowDialog.getLatestDialog();
        slots.getWindow().getDecorView().measure(0, 0);
        app.idle(300);
        return slots;
    }

    @Test
    public void thePreferredContactDayAndTimeAreSavedAndShownAgain() {
        openProfile(0);
        // a pick that is cancelled leaves the saved days as they were
        android.app.Dialog slots = dayTimeDialog();
        ((RecyclerView) slots.findViewById(R.id.weekday_recyler)).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txt_weekday).performClick();
        // Cancel after toggling position 3 must leave the seeded MON and WED saved.
        slots.findViewById(R.id.txtCancel).performClick();
        app.idle(300);
        slots = dayTimeDialog();
        RecyclerView days = slots.findViewById(R.id.weekday_recyler);
        RecyclerView times = slots.findViewById(R.id.time_slot_recycler);
        days.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txt_weekday).performClick(); // WED off
        days.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.txt_weekday).performClick(); // FRI on
        times.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_weekday).performClick(); // 1 PM - 3 PM
        slots.findViewById(R.id.txtDone).performClick();
        clickIn(page(), R.id.text_save_changes);
        app.idle(1500);
        JsonObject saved = customer();
        assertEquals("[\"MON\",\"FRI\"]", saved.get("preferredContactDay").toString());
        // The 1 PM - 3 PM slot is saved with start time "1 ".
        assertEquals("1 ", saved.get("preferredContactStartTime").getAsString());
        app.current.finish();
        openProfile(0);
        assertTrue(pageTexts().toString(), pageTexts().contains("MON, FRI, 1 PM-3 PM"));
    }

    @Test
    public void aShortHomeNumberIsRefusedWithItsMessage() {
        openProfile(0);
        typeIn(page(), R.id.edit_txt_home_number, "12345");
        clickIn(page(), R.id.text_save_changes);
        app.idle(500);
        // A five-digit home number is refused before any profile update request is sent.
        assertEquals(app.current.getString(R.string.please_enter_valid_home_number_toast_text), ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.requests().contains("PUT /bos/customer/updateCustomerProfile"));
    }

    @Test
    public void aBirthDateInTheFutureIsRefusedWithItsMessage() {
        openProfile(0);
        page().findViewById(R.id.txt_date_of_birth).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 1 January of next year is always after today, so the pick is refused and the seeded date
        // stays.
        picker.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(300);
        assertEquals(app.current.getString(R.string.please_select_valid_date), ShadowToast.getTextOfLatestToast());
        assertEquals("14-08-1986", ((TextView) page().findViewById(R.id.txt_date_of_birth)).getText().toString());
    }

    /** The phone's contact book, as the contacts app of a device answers it. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A phone-number query answers one row for the contact id passed in args[0].
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Contact 1 gets a hyphenated number, which the test later expects shown as
                // 9811100009.
                phones.addRow(new Object[]{"1".equals(args[0]) ? "98111-00009" : "9811100008"});
                return phones;
            }
            // Any other URI answers with the two contacts.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{"1", "Neha Kapoor"});
            contacts.addRow(new Object[]{"2", "Arjun Rao"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anEmergencyContactIsAddedFromThePhoneBook() {
        // Registers PhoneBook under the contacts authority so the app's contact queries reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        UserProfileActivity profile = openProfile(2);
        clickIn(page(), R.id.txt_add_another);
        // The profile starts the contacts screen for result; the test opens that intent itself and
        // feeds its result back below.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        AddEmergencyContactsActivity add = (AddEmergencyContactsActivity) app.open(started.intent);
        app.idle(500);
        app.frame();
        RecyclerView all = add.findViewById(R.id.contact_list_rcw_all);
        // Row 0 of the list is Neha Kapoor.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.click(R.id.txt_save);
        app.idle(1500);
        assertTrue(add.isFinishing());
        // Robolectric does not deliver results by itself, so the contacts screen's result code and
        // intent are handed back here.
        shadowOf(profile).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        app.current = profile;
        app.idle(1500);
        assertTrue(customer().get("emergencyContact").toString().contains("Neha Kapoor"));
        assertTrue(pageTexts().toString(), pageTexts().contains("Neha Kapoor"));
        assertTrue(pageTexts().contains("9811100009"));
    }

    @Test
    public void thePhoneBookOpensOnceTheContactsPermissionIsGranted() {
        UserProfileActivity profile = openProfile(2);
        clickIn(page(), R.id.txt_add_another);
        // Without READ_CONTACTS, add-another asks for it.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Drains the permission dialog's start, so the next started activity read is the contacts
        // screen.
        shadowOf(profile).getNextStartedActivityForResult(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant comes back through the callback with the same request code.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        app.idle(300);
        assertEquals(AddEmergencyContactsActivity.class.getName(), shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aRemovedEmergencyContactIsGoneAfterReopening() {
        openProfile(2);
        // Row 0 holds the seeded Vikram Verma, removed after confirmation.
        View vikram = row(R.id.rcw_emergency_selected_contacts, 0).itemView;
        assertTrue(textsOf(vikram).contains("Vikram Verma"));
        clickIn(vikram, R.id.img_delete);
        confirm();
        assertFalse(customer().get("emergencyContact").toString().contains("Vikram Verma"));
        app.current.finish();
        openProfile(2);
        assertFalse(pageTexts().toString(), pageTexts().contains("Vikram Verma"));
        // The other seeded contact, Meera Iyer, stays.
        assertTrue(pageTexts().toString(), pageTexts().contains("Meera Iyer"));
    }

    @Test
    public void aSecondaryOwnerIsAddedWithARelationAndACar() {
        openProfile(1);
        clickIn(page(), R.id.txt_add_owner);
        // Add owner appends an editable row at position 1, after the seeded owner.
        View owner = row(R.id.recycler_secondary_owner, 1).itemView;
        typeIn(owner, R.id.edit_txt_first_name, "Rohan");
        typeIn(owner, R.id.edit_txt_last_name, "Verma");
        typeIn(owner, R.id.edit_txt_contact_number, "9811100007");
        // Spinner position 5 is Brother, the relation checked below.
        clickIn(owner, R.id.txt_select_relation);
        ((android.widget.Spinner) owner.findViewById(R.id.spinner_relation)).setSelection(5); // Brother
        app.frame();
        RecyclerView cars = owner.findViewById(R.id.recycler_vehicle_edit_only);
        clickIn(cars.findViewHolderForAdapterPosition(0).itemView, R.id.checkBoxVehicle); // every car is offered ticked: untick the first
        clickIn(owner, R.id.text_add_user);
        confirm();
        JsonObject added = BackendServer.list("customers").get(0).getAsJsonArray("secondaryOwner").get(1).getAsJsonObject();
        assertEquals("Rohan", added.get("secFirstName").getAsString());
        assertEquals("Brother", added.get("relationShip").getAsString());
        // With the first car unticked, only the second car is saved.
        assertEquals(1, added.getAsJsonArray("carDetails").size());
        assertEquals("MAKGH4H70N4000002", added.getAsJsonArray("carDetails").get(0).getAsJsonObject().get("vinNumber").getAsString());
        app.current.finish();
        openProfile(1);
        assertTrue(pageTexts().toString(), pageTexts().contains("Rohan"));
    }

    @Test
    public void aSecondaryOwnersCarsAreEdited() {
        openProfile(1);
        View owner = row(R.id.recycler_secondary_owner, 0).itemView;
        clickIn(owner, R.id.image_edit);
        app.frame();
        RecyclerView cars = owner.findViewById(R.id.recycler_vehicle_edit_only);
        // Ticking the car at position 1 gives the owner two cars.
        clickIn(cars.findViewHolderForAdapterPosition(1).itemView, R.id.checkBoxVehicle);
        clickIn(owner, R.id.text_add_user);
        confirm();
        JsonObject edited = customer().getAsJsonArray("secondaryOwner").get(0).getAsJsonObject();
        assertEquals(2, edited.getAsJsonArray("carDetails").size());
        assertEquals("Husband", edited.get("relationShip").getAsString()); // his relation, untouched, is kept
    }

    @Test
    public void aRemovedSecondaryOwnerIsGoneAfterReopening() {
        openProfile(1);
        clickIn(row(R.id.recycler_secondary_owner, 0).itemView, R.id.image_delete);
        confirm();
        // Removing the only seeded secondary owner leaves an empty array.
        assertEquals(0, customer().getAsJsonArray("secondaryOwner").size());
        app.current.finish();
        openProfile(1);
        assertFalse(pageTexts().toString(), pageTexts().contains("Vikram"));
    }

    @Test
    public void theMpinIsChangedFromTheProfile() {
        openProfile(0);
        app.click(R.id.txt_reset_mpin);
        assertTrue(app.awaitNext(2000));
        assertEquals(CreateMPinActivityNew.class, app.current.getClass());
        app.typeDigits("5678", R.id.edMPin1, R.id.edMPin2, R.id.edMPin3, R.id.edMPin4);
        app.click(R.id.btn_submit_mpin);
        // The same MPIN is typed again in the confirm boxes before it is saved.
        app.typeDigits("5678", R.id.edConfirmMPin1, R.id.edConfirmMPin2, R.id.edConfirmMPin3, R.id.edConfirmMPin4);
        app.click(R.id.btn_re_enter_mpin);
        app.idle(1500);
        assertEquals("5678", customer().get("mpin").getAsString());
        assertTrue(app.current.isFinishing());
    }

    /** Installs an app on the device that answers this action (the gallery chooser, the crop app). */
    private static void installAppFor(String action, String type) throws Exception {
        // The component name is built from the action, dots turned to underscores, in a fixed
        // package.
        ComponentName component = new ComponentName("com.example.gallery", "com.example.gallery." + action.replace('.', '_'));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = type == null ? new IntentFilter(action) : new IntentFilter(action, type);
        // CATEGORY_DEFAULT is needed for an implicit intent started with startActivity to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void aPhotoPickedAndCroppedIsUploadedAndThenRemoved() throws Exception {
        installAppFor(Intent.ACTION_CHOOSER, null);
        installAppFor("com.android.camera.action.CROP", "image/*");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 200 by 200 JPEG in the cache directory gives the chooser result a real file.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String seeded = customer().get("profilePictureUrl").getAsString();
        UserProfileActivity profile = openProfile(0);
        app.click(R.id.layout_profile_more_upload);
        app.click(R.id.relative_layout_upload_photo);
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Answering the chooser with the picture's URI makes the profile start the crop intent.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.idle(300);
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop result carries no data; the upload still changes the stored picture.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        app.idle(1500);
        String uploaded = customer().get("profilePictureUrl").getAsString();
        // The upload replaces the seeded picture url.
        assertNotEquals(seeded, uploaded);
        assertEquals(View.VISIBLE, profile.removePhotoLayout.getVisibility());
        // What the dashboard's greeting shows: the cropped picture saved on the phone, else the uploaded one.
        File saved = new File(android.preference.PreferenceManager.getDefaultSharedPreferences(profile).getString("PicUri", "").split("#")[0]);
        // PicUri holds the saved file's path before its first '#', and the file must exist.
        assertTrue(saved.exists());
        assertEquals(uploaded, SessionUtils.getProfilePictureUrl(profile.prefs));

        app.click(R.id.layout_profile_more_upload);
        app.click(R.id.relative_layout_remove_photo);
        app.idle(1500);
        assertEquals("", customer().get("profilePictureUrl").getAsString());
        // Removing clears the url in BackendServer and the preferences and deletes the saved file.
        assertFalse(saved.exists());
        assertEquals("", SessionUtils.getProfilePictureUrl(profile.prefs));
    }

    /** Nothing in the app starts the car details screen: it is opened with the profile it is made for. */
    @Test
    public void carDetailsListTheCustomersCars() {
        // getValue reads the LiveData's current value, which the profile's load has already set.
        UserProfileActivity profile = openProfile(0);
        com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo details =
                profile.viewModel.getPersonalDetails(profile, profile.customerId).getValue();
        // The details go in as the "vehicleDetails" extra.
        app.open(new Intent(profile, com.sollavan.connectedcars.HCILConnectedCars.features.profile.car_details.CarDetailsActivity.class)
                .putExtra("vehicleDetails", details));
        app.idle(300);
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.contains("DL01AB1234"));
        assertTrue(app.screen(), texts.contains("MAKGH4H70N4000002"));
        app.click(R.id.image_back);
        // The back icon finishes the screen.
        assertTrue(app.current.isFinishing());
    }
}
