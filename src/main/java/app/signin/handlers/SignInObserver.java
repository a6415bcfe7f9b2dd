/*
 * Observer of the contact-number verification result on the sign-in screen. A null result reveals
 * the error layout with fixed text. A non-null result only has its key written to the log.
 */
package app.signin.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyContactNumResponsePojo;

import java.util.Objects;

public final class SignInObserver implements Observer {
    public final NewSignInActivity signInActivity;

    @Override
    public final void onChanged(Object value) {
        NewSignInActivity newSignInActivity = this.signInActivity;
        VerifyContactNumResponsePojo verifyContactNumResponsePojo = (VerifyContactNumResponsePojo) value;
        Objects.requireNonNull(newSignInActivity);
        // A null result is treated as failure. The return stops the key lookup below from
        // dereferencing null.
        if (verifyContactNumResponsePojo == null) {
            // The error layout is made visible here, and the same fixed message is set for every
            // null result.
            newSignInActivity.errorLayout.setVisibility(View.VISIBLE);
            newSignInActivity.errorText.setText("SignIn Error");
            return;
        }
        verifyContactNumResponsePojo.getKey();
        timber.log.Timber.i("Key%s", verifyContactNumResponsePojo.getKey());
    }

    public SignInObserver(NewSignInActivity newSignInActivity) {
        this.signInActivity = newSignInActivity;
    }
}
