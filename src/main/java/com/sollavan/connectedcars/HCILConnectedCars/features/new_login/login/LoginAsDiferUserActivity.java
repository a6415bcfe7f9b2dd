/*
 * Shows a returning customer on a sign-in chooser and routes the user's tap. The RecordViewModel's
 * saved records feed LoginCustomersObserver, which receives this activity, and whose public name,
 * contact, category, id and token fields are what onClick reads. Tapping the picture or the name
 * does one of two things. A guest who logged out is signed in again through SigninViewModel after
 * a Firebase token request. Otherwise the PIN screen NewLoginActivity opens with those values as
 * extras. The other link opens NewSignInActivity for a new user and closes this screen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.client.mobile.core.feature.login.callback.FirebaseTokenListener;
import app.login.newlogin.LoginAsDiferGuestObserver;
import app.login.newlogin.LoginAsDiferUserNavigator;
import app.login.newlogin.LoginCustomersObserver;
import app.splash.RecordViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInViewModelFactory;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.view.CircleImageView;

import javax.inject.Inject;

public class LoginAsDiferUserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static reference set in onCreate so code outside this class can reach the running screen; it
     * keeps pointing at the most recently created instance.
     */
    public static Activity currentActivity;
    @Inject
    public SharedPreferences preferences;
    public RecordViewModel loginViewModel;
    public CircleImageView userImage;
    public TextView userNameText, loginDifferText;
    public String firstName, emailId, mobileNo;
    /**
     * Starts empty rather than null, so until a record fills it onClick takes the PIN-screen path.
     */
    public String customerCategory = "";
    public SigninViewModel signinViewModel;
    /**
     * Holds the token in encrypted form; onClick decrypts it with SecureStorage before sending.
     */
    public String deviceToken = "";
    public String customerIdValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigin_defferent_user);
        loginViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        currentActivity = this;
        // The factory hands this activity and the navigator singleton to SigninViewModel.
        SignInViewModelFactory signinViewModelFactory = new SignInViewModelFactory(this, LoginAsDiferUserNavigator.INSTANCE);
        signinViewModel = new ViewModelProvider(this, signinViewModelFactory)
                .get(SigninViewModel.class);

        userNameText = findViewById(R.id.textUserName);
        userImage = findViewById(R.id.imageUser);
        loginDifferText = findViewById(R.id.textLoginDiffer);
        userImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        loginDifferText.setOnClickListener(this);
        // Observing with this activity as owner delivers record updates only while the screen is
        // active.
        loginViewModel.items.observe(this, new LoginCustomersObserver(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageUser:
            case R.id.textUserName:
                // The guest test compares case-insensitively, so a category of "guest" or "Guest"
                // also matches.
                String customerCategoryTmp = customerCategory;
                boolean isNewLogin = false;
                // A guest who logged out is signed in again directly instead of going to the PIN screen
                if (customerCategoryTmp != null && customerCategoryTmp.equalsIgnoreCase("GUEST") && preferences.getBoolean("GUEST_USER_LOGOUT_STATUS", false)) {
                    // Fetches the Firebase messaging token asynchronously; FirebaseTokenListener
                    // receives the result together with this activity.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new FirebaseTokenListener(this));
                    // Records that the guest path ran, so the PIN-screen branch below is skipped.
                    isNewLogin = true;
                    GuestLoginRequest guestLoginRequest = new GuestLoginRequest();
                    guestLoginRequest.setPrimaryMobileNo(this.mobileNo);
                    // Only the mobile number goes into the request, alongside the decrypted token;
                    // a shared observer singleton handles the returned LiveData.
                    signinViewModel.sendGuestLoginInfo(this, SecureStorage.decrypt(this, deviceToken), guestLoginRequest)
                            .observe(this, LoginAsDiferGuestObserver.INSTANCE);
                }
                if (!isNewLogin) {
                    // Clears the saved biometric flag first; NewLoginActivity hides its
                    // fingerprint option only when this flag is true.
                    SessionUtils.saveFaceNFingerFlag(false);
                    Intent intent = new Intent(this, NewLoginActivity.class);
                    // These keys must match what NewLoginActivity reads: first_name,
                    // emailId_input, mobileNo_input, customerCategory and customerId.
                    intent.putExtra("first_name", firstName);
                    intent.putExtra("emailId_input", emailId);
                    intent.putExtra("mobileNo_input", mobileNo);
                    /*Customer Category && customerID*/
                    intent.putExtra("customerCategory", customerCategory);
                    intent.putExtra("customerId", customerIdValue);
                    startActivity(intent);
                    break;
                }
                break;
            case R.id.textLoginDiffer:
                // finish() removes this chooser from the back stack, whereas the PIN path leaves
                // it in place so Back returns here.
                Intent intent = new Intent(this, NewSignInActivity.class);
                intent.putExtra("login_type", "new_user_login");
                startActivity(intent);
                finish();
                break;

        }
    }
}
