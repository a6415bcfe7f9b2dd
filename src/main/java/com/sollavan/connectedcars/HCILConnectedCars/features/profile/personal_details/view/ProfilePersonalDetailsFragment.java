/*
 * Shows a customer's personal details and lets the user edit and save them. newInstance puts a
 * ProfilePersonalDetailsPojo in the arguments, and onCreate reads it back. onCreateView then runs
 * findViewById, which binds the views, fills them through setText, builds the day/time dialog and
 * asks PersonalDetailsViewModel for the state list. Clicks, touches, the adapter callbacks and the
 * static date-update methods record the user's choices in instance fields and in the views. On
 * save, onClick validates the optional phone and email fields, builds a PersonalDetailsRequestPojo
 * from those fields, the views and the loaded pojo, and sends it through the view model.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.features.profile.personaldetails.view.StateSpinnerListener;
import app.features.profile.personaldetails.view.PersonalDetailsResponseObserver;
import app.util.AnalyticsTracker;
import app.util.AnniversaryDateListener;
import app.util.BirthDateListener;
import app.util.SessionUtils;
import app.util.SpacingDecoration;
import app.network.di.AppConfig;
import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.TimeSlotDayAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.WeekDayAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.WeekdayData;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.DriverDetails;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.PersonalContactDetails;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.PersonalDetailsRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.CustomerDetails;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.StateListResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;
import com.sollavan.connectedcars.HCILConnectedCars.utility.SearchableStateSpinner;
import com.sollavan.connectedcars.HCILConnectedCars.utility.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This Fragment Show the profile Personal Details.
 */
public class ProfilePersonalDetailsFragment extends Fragment implements WeekDayAdapter.ViewClickListener, TimeSlotDayAdapter.ViewClickListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Both calendars take the current moment when the fragment object is built, and onTouch seeds
     * the two date pickers from them.
     */
    private final Calendar calendarAnniversaryDate = Calendar.getInstance();
    /**
     * Opening date for the birth-date picker, read field by field in onTouch.
     */
    private final Calendar birthDateDate = Calendar.getInstance();
    private ImageView image_email, image_sms, image_call, image_married;
    private TextView txt_call, txt_sms, txt_mail, txt_married, txt_single, txt_other, txt_anniversary_date, txt_primary_emailId;
    private RelativeLayout layout_call, layout_sms, layout_email, layout_single, layout_married, layout_other;
    /**
     * These three views are static, so every instance of the fragment shares them and the last
     * view created through findViewById wins. The static anniversaryDateUpdate and birthDateUpdate
     * write into them without holding a fragment reference.
     */
    private static EditText txt_select_anniversary_date, txt_date_of_birth, txt_day_time;
    private EditText secondary_email_id, edit_txt_home_number, edit_txt_ofc_number, edi_txt_driver_name, edit_txt_driver_number;
    private EditText txt_address_details, textViewCity, textViewPinCode;
    private Dialog dialog;
    private ProfilePersonalDetailsPojo profilePersonalDetailsPojo;
    /**
     * Choices held between clicks and the save. maritalStatusValue is "S", "M", "O" or empty, and
     * preferredContactMethodValue is one of the PREFERRED_CONTACT_* strings or empty. weekDayValue
     * and timeSlotValue hold the text most recently built in the day/time dialog.
     */
    private String weekDayValue = "", timeSlotValue = "", maritalStatusValue = "", preferredContactMethodValue = "";
    private String timeSlotAppendValue = "";
    /**
     * Days sent as the preferred contact days on save. setText fills it from the loaded details,
     * onWeekDayClicked replaces the reference, and setDialog's cancel listener restores the
     * previous reference.
     */
    private ArrayList<String> weekDayArrayList = new ArrayList<>();
    /**
     * Two-character start and end hours of the chosen slot, for example "9 " or "12".
     * onTimeSlotClicked cuts them from the slot text, and setText copies them from the stored
     * details.
     */
    private String startSlotTime = "", endSlotTime = "";
    private String vehicleType = "";
    private TextView textViewState;
    private PersonalDetailsViewModel personalDetailsViewModel;
    /**
     * These three values match the case labels in preferredContactMethod, so a stored method read
     * back by setText selects the same button the user clicked.
     */
    private String PREFERRED_CONTACT_EMAIL = "email";
    private String PREFERRED_CONTACT_CALL = "call";
    private String PREFERRED_CONTACT_SMS = "sms";
    private SearchableStateSpinner spinnerState;
    private RelativeLayout layoutSpinnerState;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so the data
     * travels in the arguments bundle set by newInstance, not through constructor parameters.
     */
    public ProfilePersonalDetailsFragment() {

    }

    /**
     * Accepts a "dd-MM-yyyy" date only when it is today or earlier, and writes it to the shared
     * anniversary field. A later date shows a toast. An unparsable string only prints a stack
     * trace, and the field stays as it was.
     */
    public static void anniversaryDateUpdate(String currentDate, Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // rather than failing here. The field still receives the caller's original string, not
            // the re-formatted one.
            Date newDate = simpleDateFormat.parse(currentDate);
            String selectedDate = simpleDateFormat.format(newDate);
            String cDate = getCurrentDate();
            // checkDates compares day granularity. A date one day after today fails, and today
            // itself passes because equal dates count as on-or-before.
            if (checkDates(selectedDate, cDate)) {
                txt_select_anniversary_date.setText(currentDate);
            } else {
                Toast.makeText(context, R.string.please_select_valid_date, Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as anniversaryDateUpdate: only today or an earlier date reaches the shared
     * birth-date field. A future date shows a toast, and a parse failure is only printed.
     */
    public static void birthDateUpdate(String currentDate, Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = simpleDateFormat.parse(currentDate);
            String selectedDate = simpleDateFormat.format(newDate);
            String cDate = getCurrentDate();
            if (checkDates(selectedDate, cDate)) {
                txt_date_of_birth.setText(currentDate);
            } else {
                Toast.makeText(context, R.string.please_select_valid_date, Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today as "dd-MM-yyyy". Parsing that string again gives midnight, so time of day
     * drops out of the comparison in checkDates.
     */
    private static String getCurrentDate() {
        final Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Returns true when d1 falls on or before d2, both parsed as "dd-MM-yyyy". Any ParseException
     * leaves the result false, so an unreadable date is treated as invalid.
     */
    private static boolean checkDates(String d1, String d2) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        boolean onOrBefore = false;
        try {
            // Each string is parsed again in each comparison. With the same pattern, the same text
            // yields equal Date values, so a same-day pair reaches the equals branch.
            if (sdf.parse(d1).before(sdf.parse(d2)) || sdf.parse(d1).equals(sdf.parse(d2))) {
                onOrBefore = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return onOrBefore;
    }

    /**
     * The driver number is optional, so an empty field passes. Otherwise it must be exactly ten
     * characters, all digits. Any failure shows the driver-number toast and returns false, which
     * stops the save in onClick.
     */
    private boolean checkIfDriverNumberIsValid() {
        if (AppUtils.isTextEmpty(edit_txt_driver_number))
            return true;
        else {
            // The length check runs first, so any text not exactly ten long fails without reaching
            // the regex. A ten-character entry holding a letter fails in isValidHomeNumber
            // instead.
            if (edit_txt_driver_number.getText().length() == 10) {
                if (isValidHomeNumber(edit_txt_driver_number.getText().toString()))
                    return true;
                else {
                    Toast.makeText(getActivity(), R.string.please_enter_driver_number_toast_text, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getActivity(), R.string.please_enter_driver_number_toast_text, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * An empty home number passes. A filled one must be exactly ten digits, and both failure paths
     * show the same toast.
     */
    private boolean checkIfHomeNumberIsValid() {
        if (AppUtils.isTextEmpty(edit_txt_home_number))
            return true;
        else {
            if (edit_txt_home_number.getText().length() == 10) {
                if (isValidHomeNumber(edit_txt_home_number.getText().toString()))
                    return true;
                else {
                    Toast.makeText(getActivity(), R.string.please_enter_valid_home_number_toast_text, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getActivity(), R.string.please_enter_valid_home_number_toast_text, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * An empty office number passes. A filled one must be ten or eleven digits, checked only by
     * isValidOfficeNumber, with no separate length test.
     */
    private boolean checkIfOfficeNumberIsValid() {
        if (AppUtils.isTextEmpty(edit_txt_ofc_number))
            return true;
        else {
            if (isValidOfficeNumber(edit_txt_ofc_number.getText().toString()))
                return true;
            else {
                Toast.makeText(getActivity(), R.string.please_enter_office_number_toast_text, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Validates the optional secondary email only. The primary email is displayed but not edited
     * or checked here.
     */
    private boolean checkValidEmailId() {
        // Requires a local part of letters, digits, dot, underscore or hyphen, then "@", one or
        // more labels separated by dots, and a final all-letter label. An address with no dot
        // after "@" fails, because the last group needs a dot before the letter label.
        String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        if (AppUtils.isTextEmpty(secondary_email_id))
            return true;
        else {
            // matches needs the whole trimmed text to fit, so leading and trailing spaces are
            // ignored but inner spaces fail. The request later sends the untrimmed field text.
            if (secondary_email_id.getText().toString().trim().matches(emailPattern))
                return true;
            else {
                Toast.makeText(getActivity(), R.string.please_enter_valid_email_id, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Grid column count for the dialog lists: "Week" gives 7 and any other string gives 2. Calling
     * it with null would throw, since equals is called on the argument.
     */
    private int columnValue(String type) {
        return type.equals("Week") ? 7 : 2;
    }

    /**
     * Acts as a full match for exactly ten digits. find takes the first run of ten digits and the
     * group must equal the whole input, so "12345678901" fails: the group is only its first ten
     * digits.
     */
    private boolean isValidHomeNumber(String homeNumber) {
        Pattern ptr = Pattern.compile("[0-9]{10}");
        Matcher matcher = ptr.matcher(homeNumber);
        // find is evaluated before group, so group is only read after a successful match and
        // cannot throw IllegalStateException.
        return (matcher.find() && matcher.group().equals(homeNumber));
    }

    /**
     * The quantifier is greedy, so an eleven-digit string matches in full and passes. Twelve
     * digits give an eleven-digit group that differs from the input, so the check fails.
     */
    private boolean isValidOfficeNumber(String officeNumber) {
        Pattern ptr = Pattern.compile("[0-9]{10,11}");
        Matcher matcher = ptr.matcher(officeNumber);
        return (matcher.find() && matcher.group().equals(officeNumber));
    }

    /**
     * Returning false from onCreateActionMode stops the text-selection action mode from starting,
     * so no copy, cut or paste toolbar appears for the field. Text can still be typed.
     */
    private void disableActionOnTextWithPI(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    /**
     * Binds every view, then fills them. setText must run before setDialog because the dialog's
     * adapters read weekDayArrayList and timeSlotAppendValue, which setText fills. It needs
     * profilePersonalDetailsPojo and personalDetailsViewModel, which onCreate sets only when
     * arguments exist.
     */
    private void findViewById(@NonNull View rootView) {
        txt_select_anniversary_date = rootView.findViewById(R.id.txt_select_anniversary_date);
        txt_anniversary_date = rootView.findViewById(R.id.txt_anniversary_date);
        txt_day_time = rootView.findViewById(R.id.txt_day_time);
        ConstraintLayout vwPrimaryProfileParent = rootView.findViewById(R.id.layout_primary_profile);
        ConstraintLayout vwProfileParent = rootView.findViewById(R.id.layout_profile_scroll);
        secondary_email_id = rootView.findViewById(R.id.secondary_email_id);
        edit_txt_home_number = rootView.findViewById(R.id.edit_txt_home_number);
        edit_txt_ofc_number = rootView.findViewById(R.id.edit_txt_ofc_number);
        edi_txt_driver_name = rootView.findViewById(R.id.edi_txt_driver_name);
        edit_txt_driver_number = rootView.findViewById(R.id.edit_txt_driver_number);
        layout_call = rootView.findViewById(R.id.layout_call);
        layout_sms = rootView.findViewById(R.id.layout_sms);
        layout_email = rootView.findViewById(R.id.layout_email);
        layout_single = rootView.findViewById(R.id.layout_single);
        layout_married = rootView.findViewById(R.id.layout_married);
        layout_other = rootView.findViewById(R.id.layout_other);
        txt_call = rootView.findViewById(R.id.txt_call);
        txt_sms = rootView.findViewById(R.id.txt_sms);
        txt_mail = rootView.findViewById(R.id.txt_mail);
        txt_other = rootView.findViewById(R.id.txt_other);
        txt_married = rootView.findViewById(R.id.txt_married);
        txt_single = rootView.findViewById(R.id.txt_single);
        txt_primary_emailId = rootView.findViewById(R.id.txt_primary_emailId);
        txt_date_of_birth = rootView.findViewById(R.id.txt_date_of_birth);
        txt_address_details = rootView.findViewById(R.id.editTextUserAddress);
        TextView txt_save_changes = rootView.findViewById(R.id.text_save_changes);
        image_email = rootView.findViewById(R.id.image_email);
        image_sms = rootView.findViewById(R.id.image_sms);
        image_call = rootView.findViewById(R.id.image_call);
        image_married = rootView.findViewById(R.id.image_married);
        textViewCity = rootView.findViewById(R.id.editTextCity);
        textViewState = rootView.findViewById(R.id.textViewStateValue);
        textViewPinCode = rootView.findViewById(R.id.editTextPinCode);
        spinnerState = rootView.findViewById(R.id.spinnerState);
        layoutSpinnerState = rootView.findViewById(R.id.layoutSpinnerState);

        // The fragment itself is the click handler, and onClick tells the views apart by id.
        layout_call.setOnClickListener(this);
        layout_sms.setOnClickListener(this);
        layout_email.setOnClickListener(this);
        layout_single.setOnClickListener(this);
        layout_married.setOnClickListener(this);
        layout_other.setOnClickListener(this);
        txt_save_changes.setOnClickListener(this);
        vwProfileParent.setOnClickListener(this);
        // The three pickers use touch, not click. onTouch opens a dialog on ACTION_UP and consumes
        // every event, so these fields never start normal editing.
        txt_select_anniversary_date.setOnTouchListener(this);
        txt_date_of_birth.setOnTouchListener(this);
        txt_day_time.setOnTouchListener(this);

        // Runs after txt_day_time is bound, since the helper sets its end drawable.
        resizeEditTextDrawable();

        // Removing Default Keyboard
        txt_select_anniversary_date.setInputType(InputType.TYPE_NULL);
        txt_day_time.setInputType(InputType.TYPE_NULL);
        txt_date_of_birth.setInputType(InputType.TYPE_NULL);

        // Set data to views after initializing ui

        setText();
        // The parent layout is made see-through so the background behind it shows.
        vwPrimaryProfileParent.setBackgroundColor(Color.TRANSPARENT);
        // A null stored day list becomes an empty list before the dialog is built.
        if (profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay() != null) {
            setDialog(profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay());
        } else {
            setDialog(new ArrayList<>());
        }
        // Disable the selection actions (copy, paste) on fields holding personal information
        disableActionOnTextWithPI(edit_txt_driver_number);
        disableActionOnTextWithPI(edit_txt_home_number);
        disableActionOnTextWithPI(edi_txt_driver_name);
        disableActionOnTextWithPI(edit_txt_ofc_number);
        disableActionOnTextWithPI(secondary_email_id);

        // Tapping the state row opens the searchable spinner drop-down through onClick.
        layoutSpinnerState.setOnClickListener(this);
        textViewState.setHintTextColor(getResources().getColor(R.color.white));
        textViewState.setHint(getString(R.string.select_state));
        // The observer is tied to the fragment view's lifecycle, so onStateListLoaded runs only
        // while this fragment's view exists.
        personalDetailsViewModel.getStateInformation((BaseActivity) getActivity(), profilePersonalDetailsPojo.getCustomerDetails().getCustomerId()).observe(getViewLifecycleOwner(), this::onStateListLoaded);
    }

    /**
     * Applies a stored marital code to the buttons. "S" disables the anniversary field, and "M" or
     * "O" enable it. Unlike the onClick cases, it does not change the anniversary views'
     * visibility or text.
     */
    private void maritalStatus(String status) {
        // A switch on a null String would throw NullPointerException, so a missing code returns
        // first.
        if (status == null) return;
        switch (status) {
            case "S":
                maritalStatusValue = "S";
                txt_select_anniversary_date.setEnabled(false);
                layout_single.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_married.setBackgroundResource(R.drawable.round_rectange);
                layout_other.setBackgroundResource(R.drawable.round_rectange);
                txt_single.setTextColor(getActivity().getColor(R.color.white));
                txt_married.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_other.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_married.setImageResource(R.drawable.ic_merried_icon);
                break;

            case "M":
                maritalStatusValue = "M";
                txt_select_anniversary_date.setEnabled(true);
                layout_single.setBackgroundResource(R.drawable.round_rectange);
                layout_married.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_other.setBackgroundResource(R.drawable.round_rectange);
                txt_single.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_married.setTextColor(getActivity().getColor(R.color.white));
                txt_other.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_married.setImageResource(R.drawable.ic_ring_white);
                break;

            case "O":
                maritalStatusValue = "O";
                txt_select_anniversary_date.setEnabled(true);
                layout_single.setBackgroundResource(R.drawable.round_rectange);
                layout_married.setBackgroundResource(R.drawable.round_rectange);
                layout_other.setBackgroundResource(R.drawable.round_red_reactangle);
                txt_single.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_married.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_other.setTextColor(getActivity().getColor(R.color.white));
                image_married.setImageResource(R.drawable.ic_merried_icon);
                break;
        }
    }

    /**
     * Puts the details and vehicle type into the arguments bundle so they survive fragment
     * re-creation. onCreate reads them back under the same keys, "profileData" and "vehicleType".
     */
    public static ProfilePersonalDetailsFragment newInstance(ProfilePersonalDetailsPojo profilePersonalDetailsPojo, String vehicleType) {
        ProfilePersonalDetailsFragment profilePersonalDetailsFragment = new ProfilePersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("profileData", profilePersonalDetailsPojo);
        args.putString("vehicleType", vehicleType);
        profilePersonalDetailsFragment.setArguments(args);
        return profilePersonalDetailsFragment;
    }

    /**
     * Highlights one contact-method button and records its value. Passing null would throw at the
     * switch, so setText passes "default" instead. Any other unmatched string leaves the views and
     * the value as they were.
     */
    private void preferredContactMethod(String status) {
        switch (status) {
            case "call":
                preferredContactMethodValue = PREFERRED_CONTACT_CALL;
                layout_call.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_sms.setBackgroundResource(R.drawable.round_rectange);
                layout_email.setBackgroundResource(R.drawable.round_rectange);
                txt_call.setTextColor(getActivity().getColor(R.color.white));
                txt_sms.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_mail.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_call.setImageResource(R.drawable.ic_call_white);
                image_sms.setImageResource(R.drawable.ic_sms_gray);
                image_email.setImageResource(R.drawable.ic_email_gray);
                break;

            case "sms":
                preferredContactMethodValue = PREFERRED_CONTACT_SMS;
                layout_call.setBackgroundResource(R.drawable.round_rectange);
                layout_sms.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_email.setBackgroundResource(R.drawable.round_rectange);
                txt_call.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_sms.setTextColor(getActivity().getColor(R.color.white));
                txt_mail.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_call.setImageResource(R.drawable.ic_call_gray);
                image_sms.setImageResource(R.drawable.ic_sms_white);
                image_email.setImageResource(R.drawable.ic_email_gray);
                break;

            case "email":
                preferredContactMethodValue = PREFERRED_CONTACT_EMAIL;
                layout_call.setBackgroundResource(R.drawable.round_rectange);
                layout_sms.setBackgroundResource(R.drawable.round_rectange);
                layout_email.setBackgroundResource(R.drawable.round_red_reactangle);
                txt_call.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_sms.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_mail.setTextColor(getActivity().getColor(R.color.white));
                image_call.setImageResource(R.drawable.ic_call_gray);
                image_sms.setImageResource(R.drawable.ic_sms_gray);
                image_email.setImageResource(R.drawable.ic_email_white);
                break;

            // Resets all three buttons to the unselected look and clears the stored method, so a
            // save sends an empty method.
            case "default":
                preferredContactMethodValue = "";
                layout_call.setBackgroundResource(R.drawable.round_rectange);
                layout_sms.setBackgroundResource(R.drawable.round_rectange);
                layout_email.setBackgroundResource(R.drawable.round_rectange);
                txt_call.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_sms.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_mail.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_call.setImageResource(R.drawable.ic_call_gray);
                image_sms.setImageResource(R.drawable.ic_sms_gray);
                image_email.setImageResource(R.drawable.ic_email_gray);
                break;
        }
    }

    /*
     *   Shrink the drop-down arrow to 40x40 before placing it at the end of the day/time field
     *
     * */
    private void resizeEditTextDrawable() {
        // requireNonNull throws if the fragment is not attached, since the resources come from the
        // activity.
        Drawable dr = Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_arrow_drop_down);
        // setCompoundDrawables draws a drawable at its own bounds, so the size must be set before
        // the drawable is attached.
        dr.setBounds(0, 0, 40, 40);
        txt_day_time.setCompoundDrawables(null, null, dr, null);
    }

    /**
     * Copies the loaded details into the views and seeds the choice fields that a save reads. If
     * the user touches nothing, the save sends back the stored days, times, contact method and
     * marital code.
     */
    private void setText() {
        //Customer Details
        txt_address_details.setText(profilePersonalDetailsPojo.getCustomerDetails().getAddress());
        textViewCity.setText(profilePersonalDetailsPojo.getCustomerDetails().getCity());
        textViewState.setText(profilePersonalDetailsPojo.getCustomerDetails().getState());
        textViewPinCode.setText(profilePersonalDetailsPojo.getCustomerDetails().getPinCode());
        txt_date_of_birth.setText(profilePersonalDetailsPojo.getCustomerDetails().getDateOfBirth());
        txt_primary_emailId.setText(profilePersonalDetailsPojo.getCustomerDetails().getEmail());
        txt_select_anniversary_date.setText(profilePersonalDetailsPojo.getCustomerDetails().getAnniversaryDate());

        //Personal Details
        if (profilePersonalDetailsPojo.getCustomerDetails().getPersonalContactDetails() != null) {
            secondary_email_id.setText(profilePersonalDetailsPojo.getCustomerDetails().getPersonalContactDetails().getEmail1());
            edit_txt_home_number.setText(profilePersonalDetailsPojo.getCustomerDetails().getPersonalContactDetails().getHomeNumber());
            edit_txt_ofc_number.setText(profilePersonalDetailsPojo.getCustomerDetails().getPersonalContactDetails().getOfficeNumber());
        }
        //Driver Details
        if (profilePersonalDetailsPojo.getCustomerDetails().getDriverDetails() != null) {
            edi_txt_driver_name.setText(profilePersonalDetailsPojo.getCustomerDetails().getDriverDetails().getDriverName());
            edit_txt_driver_number.setText(profilePersonalDetailsPojo.getCustomerDetails().getDriverDetails().getDriverNumber());
        }

        // This block also needs non-null start and end times whenever the day list is present,
        // because both are dereferenced with no check.
        if (profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay() != null) {
            String daysList = TextUtils.join(", ", SessionUtils.sortWeekdays(profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay()));
            String slot = "";

            // Only the 9 o'clock start slot is in the morning
            if (profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime().equalsIgnoreCase("9 ")) {
                // Example: a stored start of "9 " gives "AM". A start of "12" or "3 " gives "PM".
                slot = "AM";
            } else {
                slot = "PM";
            }


            // An empty day list with both times empty shows the placeholder "From To".
            if (profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay().size() == 0 && profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime().isEmpty() && profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactEndTime().isEmpty()) {
                txt_day_time.setText("From To");
            } else if (daysList == null || daysList.isEmpty()) {
                // With no days, only the times show. A start of "9 " with an end of "11" shows "9
                // AM-11PM", since the end always gets "PM".
                txt_day_time.setText(profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime() + slot + "-" + profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactEndTime() + "PM");
            } else {
                // With days, the sorted day names come first, then the times. If sortWeekdays
                // returns MON and TUE, the text is "MON, TUE, 9 AM-11PM".
                txt_day_time.setText(daysList + ", " + profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime() + slot + "-" + profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactEndTime() + "PM");

            }

            // The spaced form, for example "9 AM - 11 PM", is what setDialog hands to
            // TimeSlotDayAdapter as the current slot, which differs from the text shown in the
            // field.
            timeSlotAppendValue = profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime() + slot + " - " + profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactEndTime() + " PM";
            // A save keeps the stored days and times until new ones are picked.
            weekDayArrayList = new ArrayList<>(profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay());
            startSlotTime = profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactStartTime();
            endSlotTime = profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactEndTime();

            timber.log.Timber.i("Time slot appended value : %s", timeSlotAppendValue);
        }
        // Null is mapped to "default", so the switch in preferredContactMethod never receives null
        // from here.
        if (profilePersonalDetailsPojo.getCustomerDetails().getPreferredMethod() != null) {
            preferredContactMethod(profilePersonalDetailsPojo.getCustomerDetails().getPreferredMethod());
        } else {
            preferredContactMethod("default");
        }

        // A null code is skipped. An unrecognised code leaves the
        // marital views as they are in the layout.
        maritalStatus(profilePersonalDetailsPojo.getCustomerDetails().getMaritalStatus());
    }

    /**
     * Receives the state list observed in findViewById and loads it into the searchable spinner,
     * with a placeholder and black text.
     */
    public void onStateListLoaded(StateListResponse stateListResponse) {
        spinnerState.setData(stateListResponse.getState());
        spinnerState.setDefaultText(getString(R.string.select_state));
        spinnerState.setInvalidTextColor(getActivity().getColor(R.color.colorBlack));
        spinnerState.setTextSize(14);
        spinnerState.setTextColor(getActivity().getColor(R.color.colorBlack));
    }

    /**
     * Handles a pick from the state spinner. Only the state name is used: it is shown in the state
     * row, the spinner is hidden again, and focus moves to the pin-code field.
     */
    public void onStateSelected(int position, int key, String value) {
        timber.log.Timber.i("State Value --> %s", value);

        textViewState.setText(value);
        // The spinner shows only while choosing. onClick's state-row case makes it visible again
        // and opens the drop-down.
        spinnerState.setVisibility(View.GONE);
        textViewPinCode.setFocusable(true);
        textViewPinCode.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // Each marital and contact case repeats the styling of preferredContactMethod or
        // maritalStatus and also records the matching value for the save.
        switch (view.getId()) {
            case R.id.layout_call:
                preferredContactMethodValue = PREFERRED_CONTACT_CALL;
                layout_call.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_sms.setBackgroundResource(R.drawable.round_rectange);
                layout_email.setBackgroundResource(R.drawable.round_rectange);
                txt_call.setTextColor(getActivity().getColor(R.color.white));
                txt_sms.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_mail.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_call.setImageResource(R.drawable.ic_call_white);
                image_sms.setImageResource(R.drawable.ic_sms_gray);
                image_email.setImageResource(R.drawable.ic_email_gray);
                break;

            case R.id.layout_sms:
                preferredContactMethodValue = PREFERRED_CONTACT_SMS;

                layout_call.setBackgroundResource(R.drawable.round_rectange);
                layout_sms.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_email.setBackgroundResource(R.drawable.round_rectange);
                txt_call.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_sms.setTextColor(getActivity().getColor(R.color.white));
                txt_mail.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_call.setImageResource(R.drawable.ic_call_gray);
                image_sms.setImageResource(R.drawable.ic_sms_white);
                image_email.setImageResource(R.drawable.ic_email_gray);
                break;

            case R.id.layout_email:
                preferredContactMethodValue = PREFERRED_CONTACT_EMAIL;

                layout_call.setBackgroundResource(R.drawable.round_rectange);
                layout_sms.setBackgroundResource(R.drawable.round_rectange);
                layout_email.setBackgroundResource(R.drawable.round_red_reactangle);
                txt_call.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_sms.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_mail.setTextColor(getActivity().getColor(R.color.white));
                image_call.setImageResource(R.drawable.ic_call_gray);
                image_sms.setImageResource(R.drawable.ic_sms_gray);
                image_email.setImageResource(R.drawable.ic_email_white_profile);
                break;

            // Choosing single hides the anniversary label and field and clears the text, so a
            // later save sends an empty anniversary date.
            case R.id.layout_single:
                maritalStatusValue = "S";
                txt_select_anniversary_date.setEnabled(false);

                txt_anniversary_date.setVisibility(View.GONE);
                txt_select_anniversary_date.setVisibility(View.GONE);
                // The text is cleared, not just hidden, because the save reads it straight from
                // the view.
                txt_select_anniversary_date.setText("");
                layout_single.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_married.setBackgroundResource(R.drawable.round_rectange);
                layout_other.setBackgroundResource(R.drawable.round_rectange);
                txt_single.setTextColor(getActivity().getColor(R.color.white));
                txt_married.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_other.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_married.setImageResource(R.drawable.ic_merried_icon);
                break;

            // Married and other both show and enable the anniversary field again. A date cleared
            // by an earlier single choice stays empty until one is picked.
            case R.id.layout_married:
                maritalStatusValue = "M";

                txt_anniversary_date.setVisibility(View.VISIBLE);
                txt_select_anniversary_date.setVisibility(View.VISIBLE);
                txt_select_anniversary_date.setEnabled(true);
                layout_single.setBackgroundResource(R.drawable.round_rectange);
                layout_married.setBackgroundResource(R.drawable.round_red_reactangle);
                layout_other.setBackgroundResource(R.drawable.round_rectange);
                txt_single.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_married.setTextColor(getActivity().getColor(R.color.white));
                txt_other.setTextColor(getActivity().getColor(R.color.colorBlack));
                image_married.setImageResource(R.drawable.ic_ring_white);
                break;

            case R.id.layout_other:
                maritalStatusValue = "O";
                txt_anniversary_date.setVisibility(View.VISIBLE);
                txt_select_anniversary_date.setVisibility(View.VISIBLE);
                txt_select_anniversary_date.setEnabled(true);
                layout_single.setBackgroundResource(R.drawable.round_rectange);
                layout_married.setBackgroundResource(R.drawable.round_rectange);
                layout_other.setBackgroundResource(R.drawable.round_red_reactangle);
                txt_single.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_married.setTextColor(getActivity().getColor(R.color.colorBlack));
                txt_other.setTextColor(getActivity().getColor(R.color.white));
                image_married.setImageResource(R.drawable.ic_merried_icon);
                break;

            // Saves only when all four optional fields pass.
            case R.id.text_save_changes:
                // && short-circuits, so the checks run home, office, driver, email, and only the
                // first failing field shows its toast.
                if (checkIfHomeNumberIsValid() && checkIfOfficeNumberIsValid() && checkIfDriverNumberIsValid() && checkValidEmailId()) {
                    ArrayList<String> weekday = new ArrayList<>();
                    weekday.add("SAT");
                    weekday.add("SUN");
                    // ID, names, primary email, mobile number and gender come from the loaded
                    // details unchanged. The other values come from the views or from fields set
                    // by clicks and the dialog.
                    CustomerDetails personalDetails = profilePersonalDetailsPojo.getCustomerDetails();
                    String customerId = personalDetails.getCustomerId();
                    String firstName = personalDetails.getFirstName();
                    String lastName = personalDetails.getLastName();
                    String personalEmail = personalDetails.getEmail();
                    String phoneNumber = personalDetails.getPrimaryMobileNo();
                    String dateOfBirth = txt_date_of_birth.getText().toString();
                    String gender = personalDetails.getGender();
                    String maritalStatus = maritalStatusValue;
                    String anniversaryDate = txt_select_anniversary_date.getText().toString();
                    String addressLine = txt_address_details.getText().toString();
                    String city = textViewCity.getText().toString();
                    String state = textViewState.getText().toString();
                    String postalCode = textViewPinCode.getText().toString();

                    String email = secondary_email_id.getText().toString();
                    String homeNumber = edit_txt_home_number.getText().toString();
                    String officeNumber = edit_txt_ofc_number.getText().toString();

                    //.. Personal Details
                    PersonalContactDetails personalContactDetails = new PersonalContactDetails(email, homeNumber, officeNumber);

                    //.. Driver Details
                    String driverName = edi_txt_driver_name.getText().toString();
                    String driveNumber = edit_txt_driver_number.getText().toString();
                    DriverDetails driverDetails = new DriverDetails(driverName, driveNumber);
                    //.. Preferred contact details
                    String preferredContactMethod = preferredContactMethodValue;
                    // The days and times are the stored ones unless new ones were picked in the
                    // dialog.
                    ArrayList<String> preferredContactDay = weekDayArrayList;
                    String preferredContactStartTime = startSlotTime;
                    String preferredContactEndTime = endSlotTime;
                    // These two fields are sent as fixed values whatever the user chose.
                    String callSchedulingTimezone = "No";
                    String preferredContactTime = "very good";

                    // The request uses the request_pojo CustomerDetails, fully qualified because
                    // the response_pojo CustomerDetails is imported under the same simple name.
                    com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.CustomerDetails customerDetails = new com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.CustomerDetails(customerId, firstName, lastName, personalEmail, phoneNumber, dateOfBirth, gender, maritalStatus, anniversaryDate, addressLine, city, state, postalCode, personalContactDetails, driverDetails, preferredContactTime, callSchedulingTimezone, preferredContactMethod, preferredContactDay, preferredContactStartTime, preferredContactEndTime);
                    PersonalDetailsRequestPojo personalDetailsRequestPojo = new PersonalDetailsRequestPojo(customerDetails);
                    // The result is observed with the fragment as lifecycle owner, unlike the
                    // state list, which uses the view lifecycle. PersonalDetailsResponseObserver
                    // receives this fragment.
                    personalDetailsViewModel.updateProfileData((BaseActivity) getActivity(), personalDetails.getCustomerId(), personalDetailsRequestPojo).observe(this, new PersonalDetailsResponseObserver(this));
                }
                break;
            case R.id.layout_profile_scroll:
                timber.log.Timber.d("click profile view===");
                break;
            // Clears the hint so it does not show behind the spinner, then shows the spinner,
            // focuses it and opens its drop-down.
            case R.id.layoutSpinnerState:
                textViewState.setHint("");
                spinnerState.setVisibility(View.VISIBLE);
                spinnerState.requestFocus();
                spinnerState.showDropDown();
        }
    }

    /**
     * Reads the arguments written by newInstance. Without arguments the pojo and the view model
     * stay null, and findViewById would fail, so the fragment must be created through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profilePersonalDetailsPojo = getArguments().getParcelable("profileData");
            vehicleType = getArguments().getString("vehicleType");
            personalDetailsViewModel = new ViewModelProvider(this).get(PersonalDetailsViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached. The container is passed only for layout parameters, and
        // the fragment manager adds the view.
        View view = inflater.inflate(R.layout.fragment_profile_details, container, false);
        // Find view by ID
        findViewById(view);
        // Must come after findViewById, which assigns spinnerState.
        spinnerState.setSelectionListener(new StateSpinnerListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() != null) {
                // An empty vehicle type is replaced with the configured base URL before logging
                // the screen view. A null vehicle type throws in isEmpty, and the broad catch only
                // prints it.
                if (vehicleType.isEmpty()) {
                    vehicleType = AppConfig.instance.getBaseUrl();
                }
                AnalyticsTracker.logScreenView(getActivity(), "Personal Details", vehicleType, getActivity().getClass().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops focus from the day/time field each time the fragment resumes.
        txt_day_time.clearFocus();
    }

    @Override
    public void onWeekDayClicked(int position, ArrayList<String> weekDay) {

        // Days are sorted and joined with a comma and no space, for example "MON,TUE". The Done
        // button shows this text.
        weekDayValue = TextUtils.join(",", SessionUtils.sortWeekdays(weekDay));
        weekDayValue = TextUtils.join(",", SessionUtils.sortWeekdays(weekDay));
        // The list from the adapter replaces the saved reference rather than being copied into it,
        // so the cancel listener in setDialog can restore the old list object.
        weekDayArrayList = weekDay;
        timber.log.Timber.d("on week day value==%s", weekDay);
    }

    @Override
    public void onTimeSlotClicked(int position, String timeSlot) {
        // Each slot string must contain " - ", and each half must be at least two characters after
        // trimming, or the split index or substring throws.
        timeSlotValue = timeSlot;
        timber.log.Timber.i("Time Slot Value : %s", timeSlot);

        // Example: "3 PM - 5 PM" splits into "3 PM" and "5 PM", whose first two characters give
        // start "3 " and end "5 ".
        String[] corresSlotSplit = timeSlotValue.split(" - ");
        // Only two characters are kept, so a one-digit hour keeps its trailing space, for example
        // "9 ". The AM test below compares against "9 " for that reason.
        startSlotTime = corresSlotSplit[0].trim().substring(0, 2);
        endSlotTime = corresSlotSplit[1].trim().substring(0, 2);
        timber.log.Timber.i("startSlotTime : %s", startSlotTime);
        // Only the 9 o'clock start slot is in the morning
        String slot = "";
        // Example: a start of "9 " gives "AM", and any other start, including "12", gives "PM".
        if (startSlotTime.equalsIgnoreCase("9 ")) {
            slot = "AM";
        } else {
            slot = "PM";
        }

        // "12" has no trailing space, so one is added before the suffix. "12 PM - 2 PM" yields "12
        // PM - 2 PM", and "3 PM - 5 PM" yields "3 PM - 5 PM" through the else branch.
        if (startSlotTime.equalsIgnoreCase("12")) {
            timeSlotAppendValue = new StringBuilder().append(startSlotTime).append(" ").append(slot).append(" - ").append(endSlotTime).append("PM").toString();
        } else {
            timeSlotAppendValue = new StringBuilder().append(startSlotTime).append(slot).append(" - ").append(endSlotTime).append("PM").toString();
        }
        txt_day_time.setText(timeSlotAppendValue);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-up event opens a dialog, so a single tap opens one dialog, not one for
        // each down and up event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.txt_day_time:
                    // The dialog is rebuilt on every open, so its adapters start from the current
                    // weekDayArrayList and timeSlotAppendValue.
                    if (profilePersonalDetailsPojo != null && profilePersonalDetailsPojo.getCustomerDetails() != null) {
                        setDialog(profilePersonalDetailsPojo.getCustomerDetails().getPreferredContactDay());
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    break;
                case R.id.txt_date_of_birth:
                    // The chosen date goes to BirthDateListener.INSTANCE rather than to this
                    // class. The picker opens on the date held in birthDateDate, which nothing
                    // here changes from the moment the fragment was created.
                    new DatePickerDialog(Objects.requireNonNull(getActivity()), BirthDateListener.INSTANCE, birthDateDate.get(Calendar.YEAR), birthDateDate.get(Calendar.MONTH),
                            birthDateDate.get(Calendar.DAY_OF_MONTH)).show();
                    break;

                case R.id.txt_select_anniversary_date:
                    // The chosen date goes to AnniversaryDateListener.INSTANCE. The picker
                    // starts on the date held in calendarAnniversaryDate, which this class never
                    // updates.
                    new DatePickerDialog(Objects.requireNonNull(getActivity()), AnniversaryDateListener.INSTANCE, calendarAnniversaryDate.get(Calendar.YEAR), calendarAnniversaryDate.get(Calendar.MONTH),
                            calendarAnniversaryDate.get(Calendar.DAY_OF_MONTH)).show();
                    break;
            }
        }
        // Returning true consumes every touch on the three fields, so the fields never handle the
        // touch themselves and never show a keyboard or cursor.
        return true;
    }

    /**
     * Builds a new day/time dialog, wires Cancel and Done, and fills both lists. Each call
     * replaces the dialog field. findViewById builds it once at start, and onTouch rebuilds it
     * before each show.
     */
    public void setDialog(List<String> value) {

        // requireNonNull throws if the fragment is detached, since the dialog needs the activity
        // as its context.
        dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_weekday_time_slot);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        ArrayList<WeekdayModel> weekdayArray = new ArrayList<>();
        ArrayList<WeekdayModel> timeSlotArray = new ArrayList<>();
        // The adapter receives a copy of the saved days, so days picked earlier are still marked
        // when the dialog is rebuilt and a cancelled pick leaves the saved list as it was.
        ArrayList<String> weekDay = new ArrayList<>(weekDayArrayList);
        WeekDayAdapter weekDayAdapter = new WeekDayAdapter(getActivity(), weekdayArray, weekDay);
        // The slot adapter gets the current slot text, for example "9 AM - 11 PM" from setText, as
        // its starting selection.
        TimeSlotDayAdapter timeSlotDayAdapter = new TimeSlotDayAdapter(timeSlotArray, timeSlotAppendValue);

        timber.log.Timber.i("timeSlotAppendValue : %s", timeSlotAppendValue);
        // The fragment receives both adapters' callbacks: onWeekDayClicked and onTimeSlotClicked.
        weekDayAdapter.setViewClickListener(this);
        timeSlotDayAdapter.setViewClickListener(this);
        RecyclerView rvWeekDayRecycler = dialog.findViewById(R.id.weekday_recyler);
        RecyclerView rvTimeSlotRecycler = dialog.findViewById(R.id.time_slot_recycler);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtDone = dialog.findViewById(R.id.txtDone);
        // dialog.cancel fires the cancel listener below. The back key on a cancelable dialog does
        // the same.
        txtCancel.setOnClickListener(view -> dialog.cancel());
        // A cancel puts back the days, slot and text that were there when the dialog opened.
        ArrayList<String> savedDays = weekDayArrayList;
        String savedWeekDayValue = weekDayValue, savedTimeSlotValue = timeSlotValue, savedSlotText = timeSlotAppendValue,
                savedStart = startSlotTime, savedEnd = endSlotTime, savedDayTime = txt_day_time.getText().toString();
        // The snapshot values are captured when the dialog is built, so the restore returns to
        // that state, not to the state at the most recent show.
        dialog.setOnCancelListener(cancelled -> {
            weekDayArrayList = savedDays;
            weekDayValue = savedWeekDayValue;
            timeSlotValue = savedTimeSlotValue;
            timeSlotAppendValue = savedSlotText;
            startSlotTime = savedStart;
            endSlotTime = savedEnd;
            txt_day_time.setText(savedDayTime);
        });
        // dismiss does not fire the cancel listener, so picks made before Done are kept.
        txtDone.setOnClickListener(view -> {
            dialog.dismiss();
            // If no day was picked this session the slot alone is shown, and if no slot was picked
            // the days alone are shown. If neither was picked since the fragment was created, both
            // values are empty and the field is set to empty text.
            if (weekDayValue.equals("")) {


                txt_day_time.setText(timeSlotValue);
            } else if (timeSlotValue.equals("")) {

                txt_day_time.setText(weekDayValue);
            } else {
                txt_day_time.setText(weekDayValue + "," + timeSlotValue);
            }
        });

        // Fill the weekday list
        for (int i = 0; i < WeekdayData.weekDayArray.length; i++) {
            // The adapter holds this same list object, so rows added after the adapter was built
            // still appear once it is attached below.
            String name = WeekdayData.weekDayArray[i];
            weekdayArray.add(new WeekdayModel(name));
            weekdayArray.get(i).setWeekday(WeekdayData.weekDayArray[i]);
        }

        // Weekdays are laid out seven per row, one for each day.
        rvWeekDayRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), columnValue("Week"), RecyclerView.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_small);
        // Each dialog has new RecyclerViews, so the spacing decoration is added once to each and
        // never stacks.
        rvWeekDayRecycler.addItemDecoration(new SpacingDecoration(spacing));
        rvWeekDayRecycler.setAdapter(weekDayAdapter);

        // Fill the time slot list
        for (int j = 0; j < WeekdayData.timeSlotArray.length; j++) {
            String name = WeekdayData.timeSlotArray[j];
            timeSlotArray.add(new WeekdayModel(name));
            timeSlotArray.get(j).setWeekday(WeekdayData.timeSlotArray[j]);
        }

        // Time slots are laid out two per row, as columnValue("Time") returns 2.
        rvTimeSlotRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), columnValue("Time"), RecyclerView.VERTICAL, false));
        int spacing1 = getResources().getDimensionPixelSize(R.dimen.margin_small);
        rvTimeSlotRecycler.addItemDecoration(new SpacingDecoration(spacing1));
        rvTimeSlotRecycler.setAdapter(timeSlotDayAdapter);
    }

}
