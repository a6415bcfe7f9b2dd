/*
 * Registration form for a customer who signs up with car details. On submit it checks the fields
 * in a fixed order, converts the birth date from dd-MM-yyyy to yyyy-MM-dd and sends an
 * AddCustomerRequest through the SigninViewModel, whose result goes to GuestUserObserver. The skip
 * link instead requests a guest login and closes the screen. The mobile number comes from secure
 * storage for GUEST customers and from the intent otherwise, and the static activity field follows
 * whichever instance resumed last.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.guest.BirthDateTouchListener;
import app.login.guest.GuestRegisterLoginObserver;
import app.login.guest.GuestRegisterNavigator;
import app.login.guest.GuestUserObserver;
import app.feature.login.guest.RegisterTokenListener;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.util2.AppUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.AddCustomerRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GuestRegisterActivity extends BaseActivity implements View.OnClickListener {
    public EditText firstNameInput, lastNameInput, dobInput, vinInput, engineInput;
    public TextView submitButton, errorText, skipButton;
    public LinearLayout errorLayout;
    public ImageView backButton;
    public SigninViewModel viewModel;
    /**
     * Assigned in onResume rather than onCreate, so it points at the most recently resumed
     * instance; this class does not clear it.
     */
    public static Activity activity;
    /**
     * Both are read from intent extras. mobileNo is then replaced for GUEST customers, and emailId
     * is replaced by an empty string on submit if it is null.
     */
    public String emailId , mobileNo;
    public SharedPreferences prefs;
    /**
     * The submit path parses this field, not dobInput's text, so it must hold a dd-MM-yyyy date by
     * then. This class only gives it its initial value.
     */
    public String dateOfBirth = "";
    public String guestId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        firstNameInput = findViewById(R.id.editTextFirstName);
        lastNameInput = findViewById(R.id.editTextLastName);
        dobInput = findViewById(R.id.editTextDateOfBirth);
        vinInput = findViewById(R.id.editVinNumber);
        engineInput = findViewById(R.id.editEngineNumber);
        submitButton = findViewById(R.id.btn_submit_register);
        errorText = findViewById(R.id.txt_sigin_input_error);
        errorLayout = findViewById(R.id.layout_error);
        skipButton = findViewById(R.id.txt_skip);
        backButton = findViewById(R.id.imageBack);

        skipButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The birth date field takes no focus and shows no cursor, so it cannot be typed into;
        // touches go to BirthDateTouchListener instead.
        dobInput.setCursorVisible(false);
        dobInput.setFocusableInTouchMode(false);
        dobInput.setFocusable(false);
        dobInput.setOnTouchListener(new BirthDateTouchListener(this));
        // A Firebase messaging token is requested asynchronously, and RegisterTokenListener
        // receives it when the task completes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new RegisterTokenListener(this));
        emailId = getIntent().getStringExtra("emailId");
        mobileNo = getIntent().getStringExtra("mobileNo");

        // The null check guards the equals call. A GUEST type, matched ignoring case, takes the
        // decrypted stored number and hides skip with INVISIBLE, so the layout keeps its space;
        // any other or missing type uses the intent's mobileNo.
        if(SessionUtils.getCustomerType(prefs) != null && !SessionUtils.getCustomerType(prefs).equals("")){
            if(SessionUtils.getCustomerType(prefs).equalsIgnoreCase("GUEST")) {
                mobileNo = SecureStorage.decrypt(this, SessionUtils.getCustomerMobileNo());
                skipButton.setVisibility(View.INVISIBLE);
            }else
                mobileNo = getIntent().getStringExtra("mobileNo");
        }else
            mobileNo = getIntent().getStringExtra("mobileNo");

        // Obtain the SigninViewModel from the activity's ViewModelStore, creating it with the factory if absent
        ViewModelProvider.Factory factory = new SignInViewModelFactory(this, GuestRegisterNavigator.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = SigninViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SigninViewModel> modelClass = SigninViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Uses the same default key as ViewModelProvider.get(Class), with a factory given
        // GuestRegisterNavigator instead of the sign-in navigator.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.txt_skip:
                SessionUtils.saveWelcomeSkip(prefs, true);
                // This local hides the mobileNo field for the rest of the switch block, which is
                // why the submit case writes this.mobileNo.
                String mobileNo = SecureStorage.decrypt(this, SessionUtils.getCustomerMobileNo());
                GuestLoginRequest loginRequest = new GuestLoginRequest();
                loginRequest.setPrimaryMobileNo(mobileNo);
                // guestId stays "" in this class, so decrypt receives an empty value. finish()
                // runs right after; the observer is not tied to this activity, so it still
                // receives the result.
                viewModel.sendGuestLoginInfo(this, SecureStorage.decrypt(this, guestId), loginRequest).observeForever(GuestRegisterLoginObserver.INSTANCE);
                finish();
                break;

            case R.id.btn_submit_register:
                // Only the first failing check shows its message; the fields after it are not
                // examined until the next click.
                if (AppUtils.getTextLength(firstNameInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.enter_first_name));
                }else  if (AppUtils.getTextLength(lastNameInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.enter_last_name));
                }else  if (AppUtils.getTextLength(dobInput) == 0 ) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.error_date_of_birth));
                }else  if (AppUtils.getTextLength(vinInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.error_car_vin_no_validation));
                }else  if (AppUtils.getTextLength(vinInput) < 8) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.please_enter_eight_digit_vin_number));
                }else  if (AppUtils.getTextLength(engineInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.error_car_engine_no_validation));
                }else{
                    errorLayout.setVisibility(View.GONE);
                    // A missing emailId extra is sent as an empty string rather than null.
                    if(emailId == null)  emailId = "";
                    // Both formats use the default locale, and SimpleDateFormat parses leniently
                    // by default, so an out-of-range date such as 31-02-1990 rolls over to
                    // 1990-03-03 instead of failing.
                    SimpleDateFormat sdfIN = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String formatteddDate = "";

                    try {
                        // For example "05-03-1990" becomes "1990-03-05". A parse failure shows
                        // the birth date error and nothing is sent.
                        Date date = sdfIN.parse(dateOfBirth);
                        formatteddDate = outputFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText(getResources().getString(R.string.error_date_of_birth));
                        return;
                    }

                    // formatteddDate is never null here, so this fallback does not run; an
                    // unparsable date is not sent.
                    if(formatteddDate == null) formatteddDate = dobInput.getText().toString();

                    // Only the VIN is trimmed; the names and engine number are sent as typed.
                    // this.mobileNo is the field chosen in onCreate.
                    AddCustomerRequest addCustomerRequest = new AddCustomerRequest(firstNameInput.getText().toString(), lastNameInput.getText().toString(),emailId,
                                                                                    this.mobileNo, formatteddDate , vinInput.getText().toString().trim(), engineInput.getText().toString());
                    // Observed with this activity as owner, so the result reaches
                    // GuestUserObserver only while this screen is started.
                    viewModel.addCustomer(this, addCustomerRequest).observe(GuestRegisterActivity.this, new GuestUserObserver(GuestRegisterActivity.this));
                }
                break;

            case R.id.imageBack:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
    }
}
