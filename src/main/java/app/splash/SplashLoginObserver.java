/*
 * Watches the verify-contact result from the splash screen: a null LoginResponse sends the user to
 * NewSignInActivity and finishes the splash, while this observer takes no action on a non-null
 * response.
 */
package app.splash;

import android.content.Intent;

import app.car.model.LoginResponse;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class SplashLoginObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object t) {
        LoginResponse it = (LoginResponse) t;
        SplashActivity activity = this.activity;
        // Null is the only case this observer acts on; a non-null response leaves the activity as
        // it is.
        if (it == null) {
            activity.startActivity(new Intent(activity, NewSignInActivity.class));
            activity.finish();
        }
    }

    public SplashLoginObserver(SplashActivity activity) {
        this.activity = activity;
    }
}
