/*
 * Shows a mobile-number sign-in screen. onCreate binds the views, reads the "forget_password" and
 * "login_type" intent extras, and builds a SigninViewModel through SignInViewModelFactory with a
 * SignInNavigator for this activity. A tap on the sign button checks the input length, stores the
 * encrypted number in preferences and asks the view model to verify it, with a SignInObserver
 * handling the result. The login type sets the face-and-finger flag saved through SessionUtils
 * before any click can happen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import app.signin.handlers.SignInNavigator;
import app.signin.handlers.SignInObserver;
import app.util.SecureStorage;
import app.util.SessionUtils;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;

import java.util.Objects;

public class NewSignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static reference to the most recently created instance, set in onCreate and never cleared in
     * this class.
     */
    public static Activity currentActivity;
    public SigninViewModel viewModel;
    public TextView signButton;
    public EditText mobileInput;
    public LinearLayout errorLayout;
    public TextView errorText;
    /**
     * Read from the "forget_password" extra (false when absent) and passed unchanged to
     * verifyPrimaryContactNo.
     */
    public boolean forgetPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ((HCILApplicatioin) getApplication()).appComponents.inject(NewSignInActivity.this);
        currentActivity = NewSignInActivity.this;
        signButton = findViewById(R.id.img_btn_sign);
        mobileInput = findViewById(R.id.edt_sign_input);
        errorLayout = findViewById(R.id.layout_error);
        errorText = findViewById(R.id.txt_sigin_input_error);
        // Installs the action-mode callback from MyCarActivity on the number field's text
        // selection.
        mobileInput.setCustomSelectionActionModeCallback(new MyCarActivity.ActionModeCallback());
        signButton.setOnClickListener(this);
        forgetPassword = getIntent().getBooleanExtra("forget_password", false);
        // The view model must exist before the first click, since onClick calls it without a null
        // check.
        viewModel = new ViewModelProvider(this, new SignInViewModelFactory(NewSignInActivity.this, new SignInNavigator(NewSignInActivity.this))).get(SigninViewModel.class);
        try {
            // Only the exact value "new_user_login" saves TRUE. A missing extra, a null bundle, or
            // a null or empty string saves FALSE, and any exception thrown while reading also
            // falls back to FALSE.
            if (getIntent().hasExtra("login_type") && getIntent().getExtras() != null && getIntent().getExtras().getString("login_type") != null && Objects.requireNonNull(getIntent().getExtras().getString("login_type")).length() > 0 && Objects.equals(getIntent().getExtras().getString("login_type"), "new_user_login")) {
                SessionUtils.saveFaceNFingerFlag(Boolean.TRUE);
            } else {
                SessionUtils.saveFaceNFingerFlag(Boolean.FALSE);
            }
        } catch (Exception ex) {
            SessionUtils.saveFaceNFingerFlag(Boolean.FALSE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_sign:
                // The length checks run in order: 0 characters shows the "enter mobile" message, 1
                // to 9 shows the invalid-number message, and 10 or more goes on. So "98765" fails
                // and "9876543210" passes.
                if (AppUtils.getTextLength(mobileInput) == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.validation_enter_mobile_no));
                } else if (AppUtils.getTextLength(mobileInput) < 10) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.error_invalid_no));
                } else {
                    errorLayout.setVisibility(View.GONE);
                    VerifyContactNumPojo verifyMobile = new VerifyContactNumPojo(SessionUtils.sanitizeDate(mobileInput.getText().toString()), SessionUtils.validateEmail(mobileInput.getText().toString()));
                    // The raw field text is encrypted and stored under "CUSTOMER MOBILE NO" before
                    // the request starts, so it is saved even if verification later fails.
                    String mobileNo = SecureStorage.encrypt(NewSignInActivity.this, mobileInput.getText().toString());
                    AppUtils.saveString(SessionUtils.mainPrefs, "CUSTOMER MOBILE NO", mobileNo);
                    // Every valid click starts a new request and attaches a new SignInObserver
                    // tied to this activity's lifecycle.
                    viewModel.verifyPrimaryContactNo(NewSignInActivity.this, verifyMobile, mobileInput, forgetPassword,
                            "MobileScreen").observe(this, new SignInObserver(NewSignInActivity.this));
                }
                break;
            default:
                // Only the sign button is given this listener, so any other id reaching here
                // throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    public void reset() {
    }
}
