/*
 * Drives a two-page MPIN entry: four single-digit boxes on the first page of a ViewSwitcher and
 * four confirmation boxes on the second, with MpinDigitWatcher moving focus from box to box.
 * Submit advances only once four digits exist, and confirm checks that both entries match before
 * calling saveMpin. saveMpin either updates the MPIN on the server and re-encrypts the local copy
 * (RE_ENTER_MPIN), or creates it and then calls loginWithNewMpin. The Firebase token fetched in
 * onCreate is kept encrypted in deviceToken and is decrypted only at login.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.car.model.LoginResponse;
import app.devicetoken.LoginDataForwarder;
import app.devicetoken.LoginPresenter;
import app.devicetoken.PushTokenViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;
import b.a.a.a.a.s.mpin.MPinDeviceTokenObserver;
import b.a.a.a.a.s.mpin.MPinFinishObserver;
import b.a.a.a.a.s.mpin.MPinNameLogObserver;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;

/**
 * Sets a four-digit MPIN, typed twice. After OTP verification (or guest registration) the new MPIN
 * is created on the server and the customer is logged in with it; with RE_ENTER_MPIN (reset from
 * the profile) the stored MPIN is replaced by the new one.
 */
public class CreateMPinActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the most recently created instance in onCreate and never cleared in this class.
     */
    public static Activity instance;
    public static Activity currentActivity;

    public SharedPreferences sharedPreferences;
    public Context context;

    public SigninViewModel viewModel;
    public PushTokenViewModel pushTokenViewModel;
    public ViewSwitcher viewSwitcher;
    public EditText mpin1, mpin2, mpin3, mpin4;
    public EditText confirmMpin1, confirmMpin2, confirmMpin3, confirmMpin4;
    public TextView submitButton, confirmButton, errorText;
    public LinearLayout errorLayout;
    public ImageView backButton;
    public String emailId, mobileNo, customerId, customerCategory;
    /**
     * When true, saveMpin updates the existing MPIN instead of creating one and logging in.
     */
    public boolean reEnterMpin;
    /**
     * Holds the first-page digits after submit, so the confirmation page can be compared against
     * them.
     */
    public String mpin = "";
    /**
     * The push token in encrypted form; it is unchanged until the Firebase callback succeeds.
     */
    public String deviceToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mpin);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        instance = this;
        currentActivity = this;

        // emailId_input and mobileNo_input are used only for a new MPIN; the reset path uses
        // customerId, customerCategory and the stored MPIN.
        emailId = getIntent().getStringExtra("emailId_input");
        mobileNo = getIntent().getStringExtra("mobileNo_input");
        customerId = getIntent().getStringExtra("customerId");
        customerCategory = getIntent().getStringExtra("customerCategory");
        // A missing extra defaults to false, so a plain launch always takes the create-and-login
        // path.
        reEnterMpin = getIntent().getBooleanExtra("RE_ENTER_MPIN", false);

        viewSwitcher = findViewById(R.id.view_switcher_mpin);
        mpin1 = findViewById(R.id.edMPin1);
        mpin2 = findViewById(R.id.edMPin2);
        mpin3 = findViewById(R.id.edMPin3);
        mpin4 = findViewById(R.id.edMPin4);
        confirmMpin1 = findViewById(R.id.edConfirmMPin1);
        confirmMpin2 = findViewById(R.id.edConfirmMPin2);
        confirmMpin3 = findViewById(R.id.edConfirmMPin3);
        confirmMpin4 = findViewById(R.id.edConfirmMPin4);
        submitButton = findViewById(R.id.btn_submit_mpin);
        confirmButton = findViewById(R.id.btn_re_enter_mpin);
        errorLayout = findViewById(R.id.layout_re_enter_mpin_error);
        errorText = findViewById(R.id.txt_sigin_input_error);
        backButton = findViewById(R.id.imageBack);

        // Chained watchers: a digit typed in one box focuses the next box. The fourth box has no
        // watcher, so focus stays there.
        mpin1.addTextChangedListener(new MpinDigitWatcher(mpin2));
        mpin2.addTextChangedListener(new MpinDigitWatcher(mpin3));
        mpin3.addTextChangedListener(new MpinDigitWatcher(mpin4));
        confirmMpin1.addTextChangedListener(new MpinDigitWatcher(confirmMpin2));
        confirmMpin2.addTextChangedListener(new MpinDigitWatcher(confirmMpin3));
        confirmMpin3.addTextChangedListener(new MpinDigitWatcher(confirmMpin4));
        submitButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The factory gets an empty three-argument callback, so whatever it reports has no effect
        // here.
        viewModel = new ViewModelProvider(this, new SignInViewModelFactory(this, (str, str2, str3) -> {
        })).get(SigninViewModel.class);
        pushTokenViewModel = new ViewModelProvider(this).get(PushTokenViewModel.class);
        // Closes this screen once the login with the new MPIN has answered.
        pushTokenViewModel.loginDataLiveData.observe(this, new MPinFinishObserver(this));

        // The token arrives asynchronously; if the task fails, deviceToken is left as it was.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Stored encrypted and decrypted again in loginWithNewMpin, so the plain token is
                // never held in a field.
                deviceToken = SecureStorage.encrypt(this, task.getResult());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_mpin:
                // Joins the four boxes in order; for example, 1, 2, 3, 4 gives "1234", while an
                // empty box gives three or fewer characters and shows the blank error.
                mpin = readDigits(mpin1, mpin2, mpin3, mpin4);
                if (mpin.length() < 4) {
                    showError(R.string.error_mpin_blank);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    // Switches to the confirmation page; mpin is kept for the comparison made
                    // there.
                    viewSwitcher.showNext();
                    confirmMpin1.requestFocus();
                }
                break;
            case R.id.btn_re_enter_mpin:
                String confirmed = readDigits(confirmMpin1, confirmMpin2, confirmMpin3, confirmMpin4);
                if (confirmed.length() < 4) {
                    showError(R.string.error_mpin_blank);
                } else if (!confirmed.equals(mpin)) {
                    showError(R.string.error_mpin_mismatch);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    saveMpin();
                }
                break;
            case R.id.imageBack:
                // Back closes the screen without saving anything.
                finish();
                break;
        }
    }

    public final void saveMpin() {
        if (reEnterMpin) {
            // Reset path: the current MPIN is decrypted from local storage and sent to the server
            // together with the new one.
            String oldMpin = SecureStorage.decrypt(this, SessionUtils.getMpinKeystore());
            viewModel.updateMpin(this, oldMpin, mpin, customerId, customerCategory).observe(this, response -> {
                // The local copy is replaced only after a non-null answer, so a null answer leaves
                // the old encrypted MPIN in place.
                if (response != null) {
                    SessionUtils.saveMpinKeystore(SecureStorage.encrypt(this, mpin));
                    showToast(R.string.mpin_changed);
                    finish();
                }
            });
            return;
        }
        // The same object goes to createMpin and then to the login, so both calls carry the same
        // mobile number and e-mail.
        VerifyContactNumPojo verifyContactNumPojo = new VerifyContactNumPojo(mobileNo, emailId);
        LiveData<LoginResponse> created = viewModel.createMpin(this, mpin, customerId, customerCategory, verifyContactNumPojo);
        // Besides MPinNameLogObserver, a second observer starts login on a non-null answer; a null
        // answer ends the flow here.
        created.observe(this, MPinNameLogObserver.INSTANCE);
        created.observe(this, response -> {
            if (response != null) {
                loginWithNewMpin(verifyContactNumPojo);
            }
        });
    }

    /**
     * Logs in with the MPIN just created; LoginPresenter stores the session, sends the push token
     * and opens the congratulation screen or the dashboard.
     */
    public final void loginWithNewMpin(VerifyContactNumPojo verifyContactNumPojo) {
        // The token fetched in onCreate is decrypted just before it goes to both the observer and
        // LoginPresenter.
        String pushToken = SecureStorage.decrypt(this, deviceToken);
        // MPinDeviceTokenObserver is given this screen and the plain token for when
        // pushTokenLiveData emits.
        pushTokenViewModel.pushTokenLiveData.observe(this, new MPinDeviceTokenObserver(this, pushToken));
        // The flag true, "createMpin", the blank strings and null are fixed for this flow.
        // LoginDataForwarder is given pushTokenViewModel, whose loginDataLiveData is watched by
        // the MPinFinishObserver set up in onCreate.
        new LoginPresenter(this).login(mpin, SessionUtils.getAppVersionName(this), customerId, customerCategory,
                verifyContactNumPojo, true, "createMpin", pushToken, "", "", null,
                new LoginDataForwarder(pushTokenViewModel));
    }

    /**
     * Joins the boxes without trimming; the callers' length check is what rejects empty boxes.
     */
    private String readDigits(EditText first, EditText second, EditText third, EditText fourth) {
        return first.getText().toString() + second.getText().toString()
                + third.getText().toString() + fourth.getText().toString();
    }

    /**
     * Shows the shared error row with the given string; each success path hides it again.
     */
    private void showError(int resId) {
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(getResources().getString(resId));
    }

    // Moves focus to the next digit once one is typed.
    public static class MpinDigitWatcher implements TextWatcher {
        public final EditText next;

        public MpinDigitWatcher(EditText next) {
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a length of exactly one moves focus, so deleting a digit (length 0) leaves
            // focus where it is.
            if (s.length() == 1) {
                next.requestFocus();
            }
        }
    }
}
