/*
 * Wraps the SignInRepository calls behind the sign-in screens and exposes each server reply as
 * LiveData. Every public method builds a new repository from the calling activity and starts the
 * request. It then returns a LiveData that the success callback fills with postValue. The contact,
 * OTP, customer and guest replies go into LiveData fields shared across calls, while the MPIN
 * methods make a new LiveData for each call. A contact-number check can also open the OTP screen,
 * and a guest login stores session data before it posts.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.api.callback.ApiCallback;
import app.car.model.LoginResponse;

import app.data.local.CustomerLastLogin;
import app.splash.RecordViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyOTPPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.AddCustomerRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.GuestUserResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

import timber.log.Timber;

public class SigninViewModel extends AndroidViewModel {

    /**
     * These four objects last as long as the view model, so repeated calls to verifyOtpPin,
     * verifyPrimaryContactNo, addCustomer and sendGuestLoginInfo return the same object. Anyone
     * observing an earlier call therefore also receives later replies.
     */
    private MutableLiveData<VerifyOtpResponsePojo> userResponseVerifyOtp = new MutableLiveData<>();
    private MutableLiveData<VerifyContactNumResponsePojo> userResponseVerifyContactNumber = new MutableLiveData<>();
    private MutableLiveData<GuestUserResponsePojo> userResponseAddCustomer = new MutableLiveData<>();
    private MutableLiveData<GuestLoginResponse> guestLoginResponseData = new MutableLiveData<>();

    /**
     * Set by the app component injection in verifyOtpPin, not by the constructor.
     */
    public SharedPreferences appSharedPref;


    /**
     * Only the activity's application is kept; AndroidViewModel needs it, and getApplication later
     * reaches the app component.
     */
    public SigninViewModel(Activity signInActivity, SignInContract signInContract) {
        super(signInActivity.getApplication());
    }

    /**
     * Builds the intent for VerifyOtpActivity from the contact-check reply and the typed number.
     * When the reply has no customerId, both customerCategory and customerId are sent as empty
     * strings, so the OTP screen always finds those extras. The customerId test decides the
     * category too; a null category with a present id is passed on as null.
     */
    private void navigateOtpScreen(BaseActivity activity, VerifyContactNumResponsePojo response, String phoneNumber, boolean isForgotPwd, String screenType) {
        Intent intent = new Intent(activity, VerifyOtpActivity.class);
        intent.putExtra("MobileNo", phoneNumber);
        intent.putExtra("OTP", response.getGeneratedOtp());
        intent.putExtra("KEY", response.getKey());
        intent.putExtra("MPIN_STATUS", response.getMpinStatus());
        intent.putExtra("ScreenType", screenType);
        intent.putExtra("forget_password", isForgotPwd);
        if (response.getCustomerId() != null) {
            intent.putExtra("customerCategory", response.getCustomerCategory());
            intent.putExtra("customerId", response.getCustomerId());
        } else{
            intent.putExtra("customerCategory", "");
            intent.putExtra("customerId", "");
        }
        activity.startActivity(intent);
    }

    public LiveData<GuestUserResponsePojo> addCustomer(BaseActivity activity, AddCustomerRequest addCustomerRequest){
        SignInRepository signInRepository = new SignInRepository(activity);
        // The app version name travels with the request. Only a successful reply is handled here,
        // so a failed call leaves the returned LiveData with whatever it held before.
        signInRepository.addCustomer(addCustomerRequest, SessionUtils.getAppVersionName(activity),  new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                GuestUserResponsePojo guestUserResponsePojo = (GuestUserResponsePojo) response;
                // postValue hands the value over to the main thread, so it works on whichever
                // thread the callback runs.
                userResponseAddCustomer.postValue(guestUserResponsePojo);
            }
        });
        return userResponseAddCustomer;
    }

    public LiveData<GuestLoginResponse> sendGuestLoginInfo(BaseActivity activity, String regId, GuestLoginRequest guestLoginRequest) {
        SignInRepository signInRepository = new SignInRepository(activity);
        signInRepository.guestLogin(regId,  SessionUtils.getAppVersionName(activity), guestLoginRequest,new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                GuestLoginResponse guestLoginResponse = (GuestLoginResponse) response;
                // The guest's session and last login are kept as LoginPresenter keeps a login's,
                // so the splash finds the guest again (SplashNavigationTask).
                SharedPreferences prefs = signInRepository.preferences;
                SessionUtils.saveLoginState(prefs, true);
                // The customer id and both tokens are encrypted through SecureStorage with the
                // activity before they are stored. The tokens come from the AccessToken and
                // Refreshtoken response headers, not from the body.
                SessionUtils.saveCustomerId(prefs, SecureStorage.encrypt(activity, guestLoginResponse.customerId));
                SessionUtils.saveCustomerType(prefs, guestLoginResponse.customerCategory);
                SessionUtils.saveAccessKeystore(prefs, SecureStorage.encrypt(activity, headers.get("AccessToken")));
                SessionUtils.saveRefreshToken(prefs, SecureStorage.encrypt(activity, headers.get("Refreshtoken")));
                // Written after the session fields with apply, so the write finishes in the
                // background without blocking the callback.
                prefs.edit().putBoolean("GUEST_USER_LOGOUT_STATUS", false).apply();
                // ViewModelProvider on the activity returns the RecordViewModel tied to that
                // activity. loadAll runs before the guest's CustomerLastLogin row is inserted;
                // that row has empty strings in the unfilled fields and "Guest" as its type.
                RecordViewModel records = new ViewModelProvider(activity).get(RecordViewModel.class);
                records.loadAll();
                records.insertRecord(new CustomerLastLogin(guestLoginResponse.customerId, "", guestLoginResponse.primaryMobileNo, "",
                        guestLoginResponse.customerCategory, "Guest", ""));
                // Posted after the session and record writes above, so observers react only once
                // those have been made.
                guestLoginResponseData.postValue(guestLoginResponse);
            }
        });
        return guestLoginResponseData;
    }


    public LiveData<VerifyOtpResponsePojo> verifyOtpPin(BaseActivity activity, VerifyOTPPojo verifyOTPRequestBean) {
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);

        SignInRepository signInRepository = new SignInRepository(activity);
        signInRepository.verifyOtpPin(verifyOTPRequestBean, new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                VerifyOtpResponsePojo verifyContactNumResponse = (VerifyOtpResponsePojo) response;

                // Only status 200 posts. Any other code that reaches onApiSuccess leaves the
                // shared LiveData unchanged, so observers keep the previous reply.
                if(status.getCode() == 200){
                    Timber.d("verifyOtpPin1");
                    userResponseVerifyOtp.postValue(verifyContactNumResponse);
                }
            }
        });
        return userResponseVerifyOtp;
    }

    /**
     * The EditText is read only when the reply arrives, so the number handed to the OTP screen is
     * whatever the field holds at that time, which may differ from the number in the request.
     */
    public LiveData<VerifyContactNumResponsePojo> verifyPrimaryContactNo(BaseActivity baseActivity, VerifyContactNumPojo verifyContactNumRequestBean, EditText mobileNo, boolean isForgetPwd, String screenType) {

        SignInRepository signInRepository = new SignInRepository(baseActivity);
        signInRepository.verifyPrimaryContactNo(verifyContactNumRequestBean, new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                VerifyContactNumResponsePojo verifyContactNumResponse = (VerifyContactNumResponsePojo) response;
                Timber.d("OTP===again===onApiSuccess");
                // With a null EditText the OTP screen is not opened, but the reply is still posted
                // below.
                if(mobileNo != null) {
                    navigateOtpScreen(baseActivity, verifyContactNumResponse, mobileNo.getText().toString(), isForgetPwd, screenType);
                }

                userResponseVerifyContactNumber.postValue(verifyContactNumResponse);
            }
        });
        return userResponseVerifyContactNumber;
    }

    public LiveData<LoginResponse> createMpin(BaseActivity activity, String mpin, String customerId, String customerCategory, VerifyContactNumPojo verifyContactNumPojo) {
        // A new LiveData for each call, unlike the shared fields, so each caller sees only the
        // reply to its own request.
        MutableLiveData<LoginResponse> mpinResponse = new MutableLiveData<>();
        SignInRepository signInRepository = new SignInRepository(activity);
        // createMpin sends the app version name as well; updateMpin below does not.
        signInRepository.createMpin(mpin, customerId, customerCategory, verifyContactNumPojo, SessionUtils.getAppVersionName(activity), new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                mpinResponse.postValue((LoginResponse) response);
            }
        });
        return mpinResponse;
    }

    public LiveData<LoginResponse> updateMpin(BaseActivity activity, String oldMpin, String newMpin, String customerId, String customerCategory) {
        MutableLiveData<LoginResponse> mpinResponse = new MutableLiveData<>();
        SignInRepository signInRepository = new SignInRepository(activity);
        signInRepository.updateMpin(oldMpin, newMpin, customerId, customerCategory, new ApiCallback() {
            @Override
            public void onApiSuccess(Object response, Headers headers, Status status) {
                mpinResponse.postValue((LoginResponse) response);
            }
        });
        return mpinResponse;
    }

}
