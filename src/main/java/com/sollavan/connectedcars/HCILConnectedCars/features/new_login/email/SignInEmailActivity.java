/*
 * Email step of sign-in. It collects an email, checks it locally and asks the SigninViewModel to
 * verify it together with the stored customer mobile number, passing the result to
 * VerifyContactObserver. The skip link instead requests a guest login, observed by
 * GuestLoginObserver. The view model comes from a factory given SignInEmailNavigator, and onCreate
 * requests a Firebase messaging token through SignInTokenListener and stores the instance in the
 * static activity field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.signin.GuestLoginObserver;
import app.login.signin.SignInEmailNavigator;
import app.feature.login.signin.SignInTokenListener;
import app.login.signin.VerifyContactObserver;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.util2.AppUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;

public class SignInEmailActivity extends BaseActivity implements View.OnClickListener {
    public TextView skipButton;
    /**
     * Read from the forget_password intent extra, false when absent, and passed on to the contact
     * verification call.
     */
    public boolean forgetPassword;
    public EditText emailInput;
    public TextView errorText, submitButton;
    public LinearLayout errorLayout;
    public ImageView backButton;
    public SigninViewModel viewModel;
    /**
     * Set to each new instance in onCreate; this class never clears it.
     */
    public static Activity activity;
    public String emailId = "";
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_login_email);
        activity = this;
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        skipButton = findViewById(R.id.textSkip);
        emailInput = findViewById(R.id.edt_sign_input);
        submitButton = findViewById(R.id.img_btn_sign);
        errorLayout = findViewById(R.id.layout_error);
        errorText = findViewById(R.id.txt_sigin_input_error);
        backButton = findViewById(R.id.imageBack);
        submitButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SignInTokenListener(this));

        forgetPassword  = getIntent().getBooleanExtra("forget_password", false);

        // Obtain the SigninViewModel from the activity's ViewModelStore, creating it with the factory if absent
        ViewModelProvider.Factory factory = new SignInViewModelFactory(this, SignInEmailNavigator.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        // getCanonicalName() returns null only for local and anonymous classes. SigninViewModel is
        // imported by name, so it is neither and this check passes.
        String canonicalName = SigninViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SigninViewModel> modelClass = SigninViewModel.class;
        // This is the same key that ViewModelProvider.get(Class) builds, so the instance survives
        // configuration changes and a lookup by class alone in this store returns it too.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.textSkip:
                SessionUtils.saveWelcomeSkip(prefs, true);
                // The mobile number is stored encrypted and is decrypted just for this request.
                String mobileNo = SecureStorage.decrypt(this, SessionUtils.getCustomerMobileNo());
                GuestLoginRequest loginRequest = new GuestLoginRequest();
                loginRequest.setPrimaryMobileNo(mobileNo);
                // observe ties delivery to this activity's lifecycle: results arrive only while it
                // is started, and the observer is removed when the activity is destroyed.
                viewModel.sendGuestLoginInfo(this, SecureStorage.decrypt(this, emailId), loginRequest).observe(SignInEmailActivity.this, GuestLoginObserver.INSTANCE);
                break;
            case R.id.img_btn_sign:
                // The checks run in order: empty input first, then SessionUtils.validateEmail,
                // whose non-empty return marks the address as acceptable.
                if (AppUtils.getTextLength(emailInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.validation_enter_emailId));
                }else if(!SessionUtils.validateEmail(emailInput.getText().toString()).equals("")){
                    errorLayout.setVisibility(View.GONE);

                    // The email sent is the value validateEmail returned, not the raw field text.
                    // The mobile number goes through decrypt and then sanitizeDate.
                    VerifyContactNumPojo verifyContactNumPojo = new VerifyContactNumPojo(SessionUtils.sanitizeDate(SecureStorage.decrypt(this, SessionUtils.getCustomerMobileNo())), SessionUtils.validateEmail(emailInput.getText().toString()));

                    // The EditText, the forgetPassword flag and the EmailScreen tag go to the view
                    // model along with the request. The error layout was hidden just before, so an
                    // earlier message does not stay on screen.
                    viewModel.verifyPrimaryContactNo(this, verifyContactNumPojo, emailInput, forgetPassword, "EmailScreen").observe(SignInEmailActivity.this, new VerifyContactObserver(SignInEmailActivity.this));

                }else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.validation_enter_valid_emailId));
                }
                break;

            case R.id.imageBack:
                finish();
                break;
        }
    }



}
