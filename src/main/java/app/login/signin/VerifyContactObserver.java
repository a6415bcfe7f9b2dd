/*
 * Checks the contact-verification response on the e-mail sign-in screen: a present response has
 * its key logged, and a null one shows the error layout with the fixed text "SignIn Error".
 */
package app.login.signin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyContactNumResponsePojo;

import java.util.Objects;

public final class VerifyContactObserver implements Observer {
    public final SignInEmailActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SignInEmailActivity signInEmailActivity = this.activity;
        VerifyContactNumResponsePojo contactAuthResponse = (VerifyContactNumResponsePojo) value;
        // Throws NullPointerException before the response is inspected if the observer was built
        // without an activity.
        Objects.requireNonNull(signInEmailActivity);
        if (contactAuthResponse != null) {
            // Timber puts the key into the "Key%s" pattern with no separator, so key abc logs as
            // "Keyabc".
            timber.log.Timber.i("Key%s", contactAuthResponse.getKey());
        } else {
            signInEmailActivity.errorLayout.setVisibility(View.VISIBLE);
            signInEmailActivity.errorText.setText("SignIn Error");
        }
    }

    public VerifyContactObserver(SignInEmailActivity signInEmailActivity) {
        this.activity = signInEmailActivity;
    }
}
