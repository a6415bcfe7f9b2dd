/*
 * Runs the one-time-password step of sign-in. It shows the number passed in the intent and runs a
 * 90-second countdown before the resend link appears. Four one-digit boxes move focus as the user
 * types, and filling the last box submits the code. The user-consent request and the broadcast
 * receiver, registered from onStart to onStop, can also deliver a code, and fillOtpDigits writes a
 * full code into the boxes. verifyOtp sends the request through the view model, and
 * handleVerifyResponse reads the returned login info and picks the next screen through
 * openNextScreen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.a.a.a.a.s.otp.OtpThirdFieldBackspaceListener;
import b.a.a.a.a.s.otp.SmsRetrieverResultReceiver;
import b.a.a.a.a.s.otp.VerifyOtpFailureListener;
import b.a.a.a.a.s.otp.NoOpSignInContract;
import b.a.a.a.a.s.otp.TermsDialogObserver;
import b.a.a.a.a.s.otp.OtpClearKeyListener;
import b.a.a.a.a.s.otp.OtpSmsListener;
import b.a.a.a.a.s.otp.OtpSecondFieldBackspaceListener;
import b.a.a.a.a.s.otp.OtpFieldBackspaceListener;
import b.a.a.a.a.s.otp.GuestLoginObserver;
import b.a.a.a.a.s.otp.VerifyOtpSuccessListener;
import b.a.a.a.a.s.otp.VerifyContactNumObserver;
import app.core.shared.base.feature.login.otp.FcmTokenCompleteListener;
import app.util.SecureStorage;
import app.util.SessionUtils;
import app.core.shared.base.callback.VasCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import timber.log.Timber;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyOTPPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyOtpResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.sms_catcher.SmsBroadcastReceiver;

public class VerifyOtpActivity extends BaseActivity implements View.OnClickListener,
        VasCallback{
    /**
     * Static handle set in onCreate; openNextScreen finishes the screen through it, so it must
     * point at the live instance before any navigation.
     */
    public static Activity currentActivity;
    public SharedPreferences prefs;
    public Handler handler = new android.os.Handler();
    public ProgressBar progressBar;
    public TextView counterText,resendButton,mobileNumberText,errorText,signInButton;
    public EditText otpBox1,otpBox2,otpBox3,otpBox4;
    public String mobileNo, screenType;
    /**
     * Counts down by one on each countdown tick and is reset to 100 whenever startCountdown runs.
     */
    public int progressValue = 100;
    public CountDownTimer countDownTimer;
    public ImageView backButton;
    public LinearLayout errorLayout;
    /**
     * Server key from the "KEY" extra, sent back unchanged with the typed code in every verify
     * request.
     */
    public String otpKey = "";
    public BroadcastReceiver smsReceiver;
    public Dialog dialog;
    public boolean mpinStatus,forgetPassword;
    public LinearLayout screenShotLayout;
    /**
     * Holds the last code put together from the four boxes; verifyOtp rebuilds it on every submit.
     */
    public String enteredOtp = "";
    public String customerId = "";
    public String customerCategory = "";
    public SigninViewModel viewModel;
    public VerifyOtpResponsePojo responsePojo = new VerifyOtpResponsePojo();

    static {
        // Runs once when the class loads, so vector drawables referenced from resources can be
        // inflated through the compat layer.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    
    public VerifyOtpActivity() {
    }
    
    public String primaryMobileInput = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_verify_otp_new);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
    
        currentActivity = this;
        
        screenShotLayout = findViewById(R.id.checkBoxScreenShot);

        otpBox1 = findViewById(R.id.edOtp1);
        otpBox2 = findViewById(R.id.edOtp2);
        otpBox3 = findViewById(R.id.edOtp3);
        otpBox4 = findViewById(R.id.edOtp4);
        signInButton = findViewById(R.id.img_btn_sign);
        resendButton = findViewById(R.id.txt_otp_resend);
        progressBar = findViewById(R.id.progress_otp);
        counterText = findViewById(R.id.txt_prg_counter);
        backButton = findViewById(R.id.imageBack);
        mobileNumberText = findViewById(R.id.txt_entered_user_mob);
        errorLayout = findViewById(R.id.layout_error);
        errorText = findViewById(R.id.txt_sigin_input_error);
        

        signInButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Asks Firebase Messaging for the current token; FcmTokenCompleteListener, built with this
        // activity, receives the result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCompleteListener(this));


        // A null sender asks the platform for consent on a one-time-code SMS from any sender;
        // success and failure go to the two shared listener instances.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(VerifyOtpSuccessListener.INSTANCE);
        task.addOnFailureListener(VerifyOtpFailureListener.INSTANCE);

        mobileNo = getIntent().getStringExtra("MobileNo");
        getIntent().getStringExtra("OTP");
        otpKey = getIntent().getStringExtra("KEY");
        screenType = getIntent().getStringExtra("ScreenType");
        // Missing extras become empty strings, so the verify request never carries null for these
        // two values.
        if (getIntent().getStringExtra("customerId") != null) {
            customerId = getIntent().getStringExtra("customerId");
        }else{
            customerId = "";
        }
        if (getIntent().getStringExtra("customerCategory") != null) {
            customerCategory = getIntent().getStringExtra("customerCategory");
        }else{
            customerCategory = "";
        }
        Timber.d("customerId verifyOtp==%s",customerId);
        Timber.d("customerId customerCategory==%s",customerCategory);

        // Both flags default to false; together they decide in handleVerifyResponse whether a user
        // with no email or registration flag goes to login or to PIN creation.
        mpinStatus = getIntent().getBooleanExtra("MPIN_STATUS",false);
        forgetPassword = getIntent().getBooleanExtra("forget_password",false);
        mobileNumberText.setText(mobileNo);
        startCountdown();
        // Overrides the 100 set inside startCountdown, so the bar shows empty until the first tick
        // sets it to 99.
        progressBar.setProgress(0);

    
        // The factory supplies this activity and the contract instance, and the provider keeps one
        // SigninViewModel for this activity across configuration changes.
        ViewModelProvider viewModelProvider= new ViewModelProvider(VerifyOtpActivity.this,new SignInViewModelFactory(VerifyOtpActivity.this, NoOpSignInContract.INSTANCE) );

        viewModel = viewModelProvider.get(SigninViewModel.class);
        
        // Each watcher keeps its own box so afterTextChanged can tell which box changed by id.
        otpBox1.addTextChangedListener(new OtpDigitWatcher(otpBox1));
        otpBox2.addTextChangedListener(new OtpDigitWatcher(otpBox2));
        otpBox3.addTextChangedListener(new OtpDigitWatcher(otpBox3));
        otpBox4.addTextChangedListener(new OtpDigitWatcher(otpBox4));

        // Each box gets its own key listener class, built with this activity.
        otpBox1.setOnKeyListener(new OtpClearKeyListener(this));
        otpBox2.setOnKeyListener(new OtpSecondFieldBackspaceListener(this));
        otpBox3.setOnKeyListener(new OtpThirdFieldBackspaceListener(this));
        otpBox4.setOnKeyListener(new OtpFieldBackspaceListener(this));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }
    

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("register receiver==");
        // A new receiver is made on every start, and its listener is a static field shared by all
        // instances, so the latest started screen receives retrieved messages.
        smsReceiver = new SmsBroadcastReceiver();
        SmsBroadcastReceiver.smsBroadcastReceiverListener = new OtpSmsListener(this);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only senders holding the SMS Retriever send permission can reach this receiver. Each
        // registration here is paired with the unregister in onStop.
        registerReceiver(smsReceiver,intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SmsRetrieverResultReceiver(this));

    @Override
    public void onStop() {
        super.onStop();
        // Drops the receiver registered in onStart; skipping this would leak it after the screen
        // stops.
        unregisterReceiver(smsReceiver);
    }


    /**
     * Does nothing when screenName is neither value. Under "login_activity", emailStatus is
     * checked before registration, so when both are true the email sign-in screen wins. Every
     * branch that starts an activity then finishes the one held in currentActivity.
     */
    public void openNextScreen(String screenName, String emailId, String firstName,
                               String customerId, String customerCategory, boolean emailStatus, boolean registration){
        if(screenName.equals("create_mpin_activity")){
            Intent intent = new Intent(this, CreateMPinActivityNew.class);
            intent.putExtra("emailId_input", SessionUtils.validateEmail(emailId));
            // The emailId argument is also the source of the mobile extra here;
            // handleVerifyResponse passes the mobileNo field into this slot.
            intent.putExtra("mobileNo_input", SessionUtils.sanitizeDate(emailId));
            intent.putExtra("customerCategory", customerCategory);
            intent.putExtra("customerId", customerId);
            startActivity(intent);
            currentActivity.finish();
        } else if(screenName.equals("login_activity")){
            Timber.d("Login Email Status===%s",emailStatus);
            if(emailStatus) {
                Timber.d("verifyOtpPin7");
                Intent intent = new Intent(this, SignInEmailActivity.class);
                startActivity(intent);
                currentActivity.finish();
            }else if(registration){
                Intent intent = new Intent(this, GuestRegisterActivity.class);
                intent.putExtra("emailId", emailId);
                // The mobile number comes from the stored customer number, decrypted with this
                // context, not from the arguments.
                intent.putExtra("mobileNo", SecureStorage.decrypt(this,SessionUtils.getCustomerMobileNo()));
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerCategory", customerCategory);
                startActivity(intent);
                currentActivity.finish();
            }
            else {
                Intent intent = new Intent(this, NewLoginActivity.class);
                intent.putExtra("first_name", firstName);
                intent.putExtra("emailId_input", SessionUtils.validateEmail(emailId));
                intent.putExtra("mobileNo_input", SecureStorage.decrypt(this,SessionUtils.getCustomerMobileNo()));
                intent.putExtra("customerCategory", customerCategory);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
                currentActivity.finish();
            }
        }


    }
    
    /**
     * Does nothing when the response or its login info is null. The guest path runs only when the
     * welcome step was skipped and the response has neither a customer id nor a category.
     * Otherwise the skip flag is cleared, and then email status, registration, and the PIN flags
     * decide the target. For example, if emailStatus and registration are both false, mpinStatus
     * is true and forgetPassword is false, the "login_activity" branch ends in NewLoginActivity.
     */
    public final void handleVerifyResponse(VerifyOtpResponsePojo responsePojo) {
        if(responsePojo!=null&&responsePojo.getLoginInfo()!=null){
            Timber.d("verifyOtpPin8%s",SessionUtils.isWelcomeSkipped(prefs));
            GuestLoginRequest guestLoginRequest = new GuestLoginRequest();
            if(SessionUtils.isWelcomeSkipped(prefs) && responsePojo.getLoginInfo().getCustomerId() == null && responsePojo.getLoginInfo().getCustomerCategory() == null){
                guestLoginRequest.setPrimaryMobileNo(SecureStorage.decrypt(this,SessionUtils.getCustomerMobileNo()));
                Timber.d("verifyOtpPin3");
                // Sends a guest-login request with the decrypted stored mobile number and lets
                // GuestLoginObserver handle the reply for as long as this activity is alive.
                viewModel.sendGuestLoginInfo(this, SecureStorage.decrypt(this,primaryMobileInput),guestLoginRequest).observe(this, GuestLoginObserver.INSTANCE);
            }else {
                Timber.d("verifyOtpPin6");
                SessionUtils.saveWelcomeSkip(prefs, false);

                if(responsePojo.getLoginInfo().getEmailStatus()){
                    openNextScreen("login_activity", mobileNo, responsePojo.getLoginInfo().getFirstname(), responsePojo.getLoginInfo().getCustomerId(),
                            responsePojo.getLoginInfo().getCustomerCategory(),responsePojo.getLoginInfo().getEmailStatus(),
                            responsePojo.getLoginInfo().getRegistration());
                } else if(responsePojo.getLoginInfo().getRegistration()){
                    openNextScreen("login_activity", mobileNo, responsePojo.getLoginInfo().getFirstname(), responsePojo.getLoginInfo().getCustomerId(),
                            responsePojo.getLoginInfo().getCustomerCategory(),responsePojo.getLoginInfo().getEmailStatus(),
                            responsePojo.getLoginInfo().getRegistration());
                }
                else{
                    if(mpinStatus && !forgetPassword){
                        openNextScreen("login_activity", mobileNo, responsePojo.getLoginInfo().getFirstname(), responsePojo.getLoginInfo().getCustomerId(),
                                responsePojo.getLoginInfo().getCustomerCategory(),responsePojo.getLoginInfo().getEmailStatus(),
                                responsePojo.getLoginInfo().getRegistration());
                    }else{
                        // Reached when the user has no PIN yet or is resetting it, which sends
                        // them to PIN creation with an empty first name.
                        openNextScreen("create_mpin_activity", mobileNo, "", responsePojo.getLoginInfo().getCustomerId(),
                                responsePojo.getLoginInfo().getCustomerCategory(),responsePojo.getLoginInfo().getEmailStatus(),
                                responsePojo.getLoginInfo().getRegistration());
                    }
                }
            }

        }
    }
    
    /**
     * Needs at least four characters; for "4821" the split gives "4","8","2","1", and a shorter
     * code makes digits[3] out of range. Box four is set last, so its watcher calls verifyOtp only
     * once all four boxes are filled.
     */
    public final void fillOtpDigits(String otp) {
        Timber.d("otp value==%s",otp);
        String[] digits = otp.split("");
        otpBox1.setText(digits[0]);
        otpBox2.setText(digits[1]);
        otpBox3.setText(digits[2]);
        otpBox4.setText(digits[3]);
        enteredOtp = otp;
    }

    public void startCountdown(){
        resendButton.setVisibility(View.INVISIBLE);
        progressValue = 100;
        progressBar.setProgress(progressValue);
        // Runs 90 seconds with one-second ticks; about 90 ticks take the bar from 100 down to
        // roughly 10 before onFinish forces 0.
        countDownTimer = new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(--progressValue);
                // Shows whole seconds left, truncated; 45,600 ms displays as 45.
                counterText.setText("" + millisUntilFinished / 1000);
            }
            public void onFinish() {
                counterText.setText("0");
                progressBar.setProgress(0);
                // Resend is offered only after the timer runs out; startCountdown hides it again.
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Shows the blank-code error when all four boxes are empty and the invalid-code error when
     * only some are. With all four filled it hides the error and submits the joined digits, for
     * example "7","0","3","9" giving "7039".
     */
    public final void verifyOtp(){
        if(otpBox1.getText().length() ==0 &&
        otpBox2.getText().length() ==0 &&
        otpBox3.getText().length() ==0 &&
        otpBox4.getText().length()==0){
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(R.string.error_otp_blank));
        }else if(otpBox1.getText().length() ==0 ||
        otpBox2.getText().length() ==0 ||
        otpBox3.getText().length() ==0 ||
        otpBox4.getText().length()==0){
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(R.string.error_otp_valid));
        }else{
            errorLayout.setVisibility(View.GONE);
            enteredOtp = otpBox1.getText().toString()+otpBox2.getText().toString()+otpBox3.getText().toString()+otpBox4.getText().toString();
            VerifyOTPPojo pojo = null;

            // screenType must be set, since a null extra would fail here. On the mobile screen,
            // mobileNo fills the mobile slot with an empty email. On other screens the mobile
            // comes from stored, decrypted data and mobileNo goes into the email slot.
            if(screenType.equals("MobileScreen")) {
                pojo = new VerifyOTPPojo(otpKey, enteredOtp, SessionUtils.sanitizeDate(mobileNo), SessionUtils.validateEmail(""), customerId, customerCategory);
            }else{
                pojo = new VerifyOTPPojo(otpKey, enteredOtp, SessionUtils.sanitizeDate(SecureStorage.decrypt(this,SessionUtils.getCustomerMobileNo())), SessionUtils.validateEmail(mobileNo), customerId, customerCategory);
            }

            // TermsDialogObserver, built with this activity, receives the verify result while this
            // activity is alive.
            viewModel.verifyOtpPin(this, pojo).observe(this, new TermsDialogObserver(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_otp_resend:
                //if click on resend OTP Button
                otpBox1.setText("");otpBox2.setText("");otpBox3.setText("");otpBox4.setText("");
                // Comes after clearing, because emptying the later boxes fires their watchers,
                // which move focus backward. This call then leaves focus on the first box.
                otpBox1.requestFocus();
                // The resend request pairs the stored, decrypted mobile number with mobileNo in
                // the email slot; VerifyContactNumObserver handles its reply.
                VerifyContactNumPojo request = new VerifyContactNumPojo(SessionUtils.sanitizeDate(SecureStorage.decrypt(this,SessionUtils.getCustomerMobileNo())), SessionUtils.validateEmail(mobileNo));
                viewModel.verifyPrimaryContactNo(this,request,null,forgetPassword,"").observe(this, new VerifyContactNumObserver(this));

                break;

            case R.id.img_btn_sign:
                verifyOtp();
                break;

            case R.id.imageBack:
                // The timer always exists by now because onCreate started it. Cancelling it and
                // clearing the handler stop pending callbacks from touching views after finish.
                countDownTimer.cancel();
                handler.removeCallbacksAndMessages(null);
                finish();
                break;
        }
    }

    /**
     * Inner class so it can reach the four boxes and verifyOtp. It moves focus forward when a box
     * gets one character and back when it is emptied.
     */
    public class OtpDigitWatcher implements TextWatcher {
        public View view;

        private OtpDigitWatcher(View view) {
            this.view = view;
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
                    // Box one only moves forward, since there is no box before it.
                    if(text.length()==1)
                        otpBox2.requestFocus();
                    break;

                case R.id.edOtp2:
                    if(text.length()==1)
                        otpBox3.requestFocus();
                    else if(text.length()==0)
                        otpBox1.requestFocus();
                    break;

                case R.id.edOtp3:
                    if(text.length()==1)
                        otpBox4.requestFocus();
                    else if(text.length()==0)
                        otpBox2.requestFocus();
                    break;

                case R.id.edOtp4:
                    // Emptying the last box moves focus back; any text in it submits at once, and
                    // verifyOtp reports the error if an earlier box is still empty.
                    if(text.length()==0)
                        otpBox3.requestFocus();
                    else{
                        verifyOtp();
                    }
                    break;
            }
        }
    }

}
