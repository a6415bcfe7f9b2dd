/*
 * Handles the stored last-login records when the splash screen has a token to verify. With at
 * least one record, it copies fields of the first record into activity fields and builds a
 * VerifyContactNumPojo. It then asks the splash view model to verify the contact with the token
 * and the decrypted pendingText, and observes the result with SplashLoginObserver. With no
 * records, it opens NewSignInActivity and finishes the splash.
 */
package app.splash;

import android.content.Intent;

import app.data.local.CustomerLastLogin;
import app.util.SecureStorage;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import java.util.List;

public final class SplashContactObserver implements Observer {
    public final SplashActivity activity;
    public final String token;

    @Override
    public final void onChanged(Object t) {
        VerifyContactNumPojo verifyObj;
        // Unchecked cast: the emitted value must be a non-null List of CustomerLastLogin.
        List<CustomerLastLogin> customerDetailsList = (List<CustomerLastLogin>) t;
        SplashActivity activity = this.activity;
        if (customerDetailsList.size() > 0) {
            // Only the first record is read. The field pairing below is what later steps consume:
            // userName and deviceId feed the pojo, and userEmail and userId feed verifyContact.
            activity.userEmail = customerDetailsList.get(0).customerId;
            activity.userId = customerDetailsList.get(0).customerCategory;
            activity.deviceId = customerDetailsList.get(0).email;
            activity.userName = customerDetailsList.get(0).primaryMobileNo;
            activity.userRole = customerDetailsList.get(0).firstname;
            activity.userPhone = customerDetailsList.get(0).email;

            // The pojo takes userName, which holds primaryMobileNo, and deviceId, which holds
            // email.
            verifyObj = new VerifyContactNumPojo(activity.userName, activity.deviceId);
            // The result LiveData is observed with the activity as lifecycle owner, and
            // pendingText is decrypted at call time and passed along with the "splash" source tag.
            activity.splashViewModel.verifyContact(activity, activity.userToken, activity.userEmail, activity.userId, verifyObj, this.token,
                    activity.actionType, activity.notificationExtras, "splash", SecureStorage.decrypt(activity, activity.pendingText)).observe(activity, new SplashLoginObserver(activity));
        } else {
            // An empty list means no stored login, so the user is sent to sign in and the splash
            // screen is closed.
            activity.startActivity(new Intent(activity, NewSignInActivity.class));
            activity.finish();
        }
    }

    public SplashContactObserver(SplashActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }
}
