/*
 * Runs the four-digit PIN and biometric sign-in screen. onCreate wires the four digit boxes and
 * decides whether to show the fingerprint option from device support, enrolment and the saved
 * flag. It also reads the customer id and category extras and starts a Firebase token fetch.
 * Typing moves focus between boxes through OtpTextWatcher, and a digit entered into the fourth box
 * while all four are filled sends the joined PIN to login. A successful biometric prompt instead
 * calls login with the PIN decrypted from storage. login builds a LoginPresenter request from the
 * public fields, and its result flows through PushTokenViewModel's LiveData to
 * LoginResultObserver.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.local.CustomerLastLogin;
import app.devicetoken.LoginDataForwarder;
import app.devicetoken.LoginPresenter;
import app.devicetoken.PushTokenViewModel;
import app.client.mobile.core.feature.biometric.BiometricCallback;
import app.client.mobile.core.feature.biometric.BiometricDialog;
import app.login.newlogin.CustomerNameObserver;
import app.login.newlogin.LastLoginObserver;
import app.login.newlogin.LoginResultObserver;
import app.client.mobile.core.feature.login.callback.NewLoginTokenListener;
import app.splash.RecordViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;

import java.util.List;

public class NewLoginActivity extends BaseActivity implements View.OnClickListener, BiometricCallback {

    public RecordViewModel contactViewModel;
    public PushTokenViewModel fingerprintViewModel;
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4;
    public LinearLayout fingerprintLayout, errorLayout;
    public ImageView backImage, faceImage;
    public TextView forgetPasswordText, mpinOptionText, useTouchIdText, signinErrorText, userNameText;
    public LinearLayout userNameLayout;
    /**
     * Built from the four boxes just before login is called; starts empty.
     */
    public String otpCode = "";
    /**
     * Public and initially empty; login decrypts whatever value it holds when called.
     */
    public String deviceToken = "";
    public String emailId, mobileNo;
    public boolean useBiometric = false;
    /**
     * customerId stays empty unless the caller passed a customerId extra; customerCategory is set
     * from the intent in onCreate and is null when that extra is missing.
     */
    public String customerId = "", customerCategory = "";

    /**
     * Takes the PIN, typed or decrypted, as loginType. Contact details come from the launching
     * intent's extras; with no extras it only registers LastLoginObserver and continues with
     * emailId and mobileNo as they currently stand, which may be null.
     */
    public final void login(String loginType) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            timber.log.Timber.d("Login Mobile no--%s", bundle.getString("mobileNo_input"));

            emailId = (String) bundle.get("emailId_input");
            mobileNo = (String) bundle.get("mobileNo_input");
        } else {
            contactViewModel.items.observe(this, new LastLoginObserver(this));

        }
        // The constructor takes the mobile number first, then the email.
        VerifyContactNumPojo verifyContactNumPojo = new VerifyContactNumPojo(mobileNo, emailId);
        // The stored token is decrypted on each attempt, so the latest value of deviceToken is the
        // one sent.
        String token = SecureStorage.decrypt(this, deviceToken);
        (fingerprintViewModel.presenter = new LoginPresenter(this))
                .login(loginType, SessionUtils.getAppVersionName(this), customerId,
                        customerCategory, verifyContactNumPojo, useBiometric, "login",
                        token, "", "", null, new LoginDataForwarder(fingerprintViewModel));
        // The result observer is added only once, so repeated login attempts reuse it.
        if (!fingerprintViewModel.loginDataLiveData.hasObservers()) {
            fingerprintViewModel.loginDataLiveData.observe(this, new LoginResultObserver(this));
        }
    }

    /**
     * A true flag hides the biometric option that onCreate has just made visible;
     * LoginAsDiferUserActivity sets it false before opening this screen.
     */
    public final void checkFingerprintFlag() {
        timber.log.Timber.i("Check Finger print flag%s", SessionUtils.getFaceNFingerFlag());
        if (SessionUtils.getFaceNFingerFlag()) {
            setFingerprintVisibility(View.GONE);
        }
    }


    /**
     * Returning false from onCreateActionMode stops the selection toolbar from appearing; with
     * long-click and selection also turned off, a digit cannot be copied or pasted through that
     * menu.
     */
    public final void disableTextSelection(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    /**
     * Shows or hides the row that holds the returning customer's name.
     */
    public final void setLastLoginVisibility(int visibility) {
        userNameLayout.setVisibility(visibility);
    }

    /**
     * Greets the returning customer: the name passed by the caller, else the most recent saved
     * login.
     */
    public final void showLastLoginCustomer() {
        String firstName = getIntent().getStringExtra("first_name");
        List<CustomerLastLogin> lastLoginCustomers = contactViewModel.items.getValue();
        // Only the first record is used. When there is no extra and the list is unset or empty,
        // setText receives null and the name shows blank.
        if (firstName == null && lastLoginCustomers != null && !lastLoginCustomers.isEmpty()) {
            firstName = lastLoginCustomers.get(0).firstname;
        }
        userNameText.setText(firstName);
    }

    /**
     * Applies one visibility to the face image, its label and the fingerprint button together, and
     * swaps the hint text to match, so the hint never offers a biometric option that is hidden.
     */
    public final void setFingerprintVisibility(int visibility) {
        faceImage.setVisibility(visibility);
        useTouchIdText.setVisibility(visibility);
        fingerprintLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mpinOptionText.setText(getResources().getString(R.string.use_face_id_or_mpin));
        } else {
            mpinOptionText.setText(getResources().getString(R.string.use_mpin));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_new);
        fingerprintLayout = findViewById(R.id.layout_fingerprint);
        otpDigit1 = findViewById(R.id.edOtp1);
        otpDigit2 = findViewById(R.id.edOtp2);
        otpDigit3 = findViewById(R.id.edOtp3);
        otpDigit4 = findViewById(R.id.edOtp4);
        errorLayout = findViewById(R.id.layout_error);
        signinErrorText = findViewById(R.id.txt_sigin_input_error);
        forgetPasswordText = findViewById(R.id.txt_new_forget_password);
        backImage = findViewById(R.id.imageBack);
        faceImage = findViewById(R.id.face_image);
        mpinOptionText = findViewById(R.id.enter_mpin_option_text);
        useTouchIdText = findViewById(R.id.use_touch_id_text);
        userNameLayout = findViewById(R.id.layoutUserName);
        userNameText = findViewById(R.id.textUserName);


        // Applied to every digit box before the text watchers are attached.
        disableTextSelection(otpDigit1);
        disableTextSelection(otpDigit2);
        disableTextSelection(otpDigit3);
        disableTextSelection(otpDigit4);

        forgetPasswordText.setOnClickListener(this);
        fingerprintLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        timber.log.Timber.i("NewLoginActivitycheckFingerHardware : is supported :" + BiometricDialog.isHardwareSupported(this));


        // The option is shown only when the device has the hardware and at least one enrolled
        // biometric, after which checkFingerprintFlag may hide it again; if either is missing it
        // is hidden outright.
        if (BiometricDialog.isHardwareSupported(this)) {
            timber.log.Timber.i("NewLoginActivitycheckFingerHardware : is available :" + BiometricDialog.hasEnrolledBiometric(this));
            if (BiometricDialog.hasEnrolledBiometric(this)) {
                setFingerprintVisibility(View.VISIBLE);
                checkFingerprintFlag();
            } else {
                setFingerprintVisibility(View.GONE);
            }
        } else {
            setFingerprintVisibility(View.GONE);
        }

        // getExtras() is checked first because calling containsKey on a null Bundle would throw.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("customerId")) {
                customerId = getIntent().getStringExtra("customerId");
            }
        }

        customerCategory = getIntent().getStringExtra("customerCategory");
        timber.log.Timber.d("customerId login==%s", customerId);
        timber.log.Timber.d("customerId customerCategory==%s", customerCategory);

        fingerprintViewModel = new ViewModelProvider(this).get(PushTokenViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(RecordViewModel.class);

        timber.log.Timber.i("Login Activity   ++++test");
        // Fetches the Firebase token asynchronously; NewLoginTokenListener receives this activity
        // to handle the result.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new NewLoginTokenListener(this));
        contactViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        // CustomerNameObserver receives this activity and is called whenever the saved records
        // change.
        contactViewModel.items.observe(this, new CustomerNameObserver(this));

        // Each watcher is given its own box because afterTextChanged switches on that box's id.
        otpDigit1.addTextChangedListener(new OtpTextWatcher(otpDigit1));
        otpDigit2.addTextChangedListener(new OtpTextWatcher(otpDigit2));
        otpDigit3.addTextChangedListener(new OtpTextWatcher(otpDigit3));
        otpDigit4.addTextChangedListener(new OtpTextWatcher(otpDigit4));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.txt_new_forget_password:
                // Opens the sign-in screen with forget_password set to true and closes this one.
                Intent intent = new Intent(this, NewSignInActivity.class);
                intent.putExtra("forget_password", true);
                startActivity(intent);
                finish();
                break;
            case R.id.layout_fingerprint:
                // Builder fields are set directly before the dialog is created; authenticate
                // reports back through this activity's BiometricCallback methods.
                BiometricDialog.Builder builder = new BiometricDialog.Builder(this);
                builder.title = getString(R.string.biometric_title);
                builder.subtitle = getString(R.string.biometric_subtitle);
                builder.description = getString(R.string.biometric_description);
                builder.negativeButtonText = getString(R.string.biometric_negative_button_text);
                new BiometricDialog(builder).authenticate(this);
                break;
        }
    }

    @Override
    public void onSuccess(String otp) {
    }

    @Override
    public void onAuthenticated() {
        // After biometric success, the PIN kept in SessionUtils is decrypted and sent exactly as a
        // typed one would be.
        login(SecureStorage.decrypt(this, SessionUtils.getMpinKeystore()));

    }

    /**
     * Failure, error, help, cancel and dialog-state callbacks do nothing, so the user stays on the
     * PIN boxes.
     */
    @Override
    public void onFailed() {
    }

    @Override
    public void onError(int i, CharSequence charSequence) {

    }

    @Override
    public void onHelp(int i, CharSequence charSequence) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onHide() {

    }

    // Moves focus between the PIN digits and logs in once all four are filled
    public class OtpTextWatcher implements TextWatcher {
        /**
         * The box this watcher is attached to; only its id is used.
         */
        public View view;

        public OtpTextWatcher(View view) {
            this.view = view;
        }

        private int getTextLength(EditText editText) {
            return editText.getText().toString().length();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            switch (view.getId()) {

                case R.id.edOtp1:
                    // A digit in the first box moves focus to the second; clearing it does
                    // nothing, because there is no earlier box.
                    if (text.length() == 1)
                        otpDigit2.requestFocus();
                    break;

                // For the middle boxes, one character advances focus, and an emptied box after a
                // delete steps back one box.
                case R.id.edOtp2:
                    if (text.length() == 1)
                        otpDigit3.requestFocus();
                    else if (text.length() == 0)
                        otpDigit1.requestFocus();
                    break;

                case R.id.edOtp3:
                    if (text.length() == 1) {
                        otpDigit4.requestFocus();
                    } else if (text.length() == 0)
                        otpDigit2.requestFocus();
                    break;

                case R.id.edOtp4:
                    // Deleting the last digit steps focus back to the third box.
                    if (text.length() == 0) {
                        otpDigit3.requestFocus();
                    }
                    if (text.length() == 1) {
                        // Login fires only when every box holds text. For example, 1, 2 and 3
                        // followed by 4 in the last box gives otpCode "1234". If an earlier box is
                        // empty nothing happens, and the user must refill it and retype the last
                        // digit.
                        if (getTextLength(otpDigit1) == 0 &&
                                getTextLength(otpDigit2) == 0 &&
                                getTextLength(otpDigit3) == 0 &&
                                getTextLength(otpDigit4) == 0) {

                        } else if ((getTextLength(otpDigit1) != 0 &&
                                getTextLength(otpDigit2) != 0 &&
                                getTextLength(otpDigit3) != 0 &&
                                getTextLength(otpDigit4) != 0)) {
                            if (getTextLength(otpDigit1) != 0
                                    && getTextLength(otpDigit2) != 0
                                    && getTextLength(otpDigit3) != 0
                                    && getTextLength(otpDigit4) != 0) {
                                otpCode = otpDigit1.getText().toString() +
                                        otpDigit2.getText().toString() +
                                        otpDigit3.getText().toString() +
                                        otpDigit4.getText().toString();
                                // Hides any earlier error before the new attempt starts.
                                errorLayout.setVisibility(View.GONE);
                                login(otpCode);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
