package app.splash;

import android.app.Activity;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

/**
 * Resumes the splash after the user returns from settings.
 */
public final class SplashActivityResultListener implements androidx.activity.result.ActivityResultCallback {
    public final SplashActivity activity;

    @Override
    public final void onActivityResult(Object o) {
        SplashActivity activity = this.activity;
        androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) o;
        // Resumes only on RESULT_OK with result data present.
        if (it.getResultCode() == Activity.RESULT_OK && it.getData() != null) {
            activity.locationRequested = false;
            activity.resumeAfterSettings();
        }
    }

    public SplashActivityResultListener(SplashActivity activity) {
        this.activity = activity;
    }
}
