/*
 * Handles the login result on the new login screen: a null result shows the error layout with the
 * invalid-MPIN text and clears the entered code, and a non-null result changes nothing here.
 */
package app.login.newlogin;

import android.view.View;

import androidx.lifecycle.Observer;

import app.car.model.LoginResponse;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;

import java.util.Objects;

public final class LoginResultObserver implements Observer {
    public final NewLoginActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        NewLoginActivity newLoginActivity = this.activity;
        LoginResponse loginResponse = (LoginResponse) value;
        // Throws NullPointerException at once if the observer was built without an activity.
        Objects.requireNonNull(newLoginActivity);
        timber.log.Timber.d("Login successful", new Object[0]);
        if (loginResponse == null) {
            newLoginActivity.errorLayout.setVisibility(View.VISIBLE);
            newLoginActivity.signinErrorText.setText(newLoginActivity.getResources().getString(R.string.invalid_mpin));
            // Resetting otpCode to empty makes the next attempt start from a blank code.
            newLoginActivity.otpCode = "";
        }
    }

    public LoginResultObserver(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }
}
