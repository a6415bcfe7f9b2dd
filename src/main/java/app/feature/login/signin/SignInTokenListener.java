/*
 * Completion listener of the Firebase token request on the email sign-in screen; the token is
 * encrypted with SecureStorage and written into the screen's emailId field.
 */
package app.feature.login.signin;

import androidx.annotation.NonNull;

import app.util.SecureStorage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;

/**
 * Keeps the push (FCM) token on the screen, encrypted, once Firebase hands it over; the screen
 * sends it with its login call.
 */
public final class SignInTokenListener implements OnCompleteListener<String> {
    public final SignInEmailActivity activity;

    public SignInTokenListener(SignInEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed request only logs its error; emailId is left as it was.
        if (!task.isSuccessful()) {
            timber.log.Timber.w(task.getException(), "Fetching the push token failed");
            return;
        }
        activity.emailId = SecureStorage.encrypt(activity, task.getResult());
    }
}
