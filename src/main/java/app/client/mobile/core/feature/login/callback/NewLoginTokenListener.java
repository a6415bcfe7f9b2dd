/*
 * Receives the result of the Firebase token request and stores the token, encrypted with
 * SecureStorage, in NewLoginActivity's deviceToken field.
 */
package app.client.mobile.core.feature.login.callback;

import androidx.annotation.NonNull;

import app.util.SecureStorage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;

/**
 * Keeps the push (FCM) token on the screen, encrypted, once Firebase hands it over; the screen
 * sends it with its login call.
 */
public final class NewLoginTokenListener implements OnCompleteListener<String> {
    public final NewLoginActivity activity;

    public NewLoginTokenListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed task is only logged; the activity's deviceToken keeps its earlier value.
        if (!task.isSuccessful()) {
            timber.log.Timber.w(task.getException(), "Fetching the push token failed");
            return;
        }
        // getResult is called only on success, because it throws for a failed task.
        activity.deviceToken = SecureStorage.encrypt(activity, task.getResult());
    }
}
