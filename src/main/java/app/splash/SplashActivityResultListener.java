package app.splash;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

/**
 * Resumes the splash after the user returns from settings.
 */
public final class SplashActivityResultListener implements androidx.activity.result.ActivityResultCallback {
    public final SplashActivity activity;

    @Override
    public final void onActivityResult(Object o) {
        SplashActivity activity = this.activity;
        // Resumes on any return, as the settings page answers RESULT_CANCELED with no data.
        activity.locationRequested = false;
        activity.resumeAfterSettings();
    }

    public SplashActivityResultListener(SplashActivity activity) {
        this.activity = activity;
    }
}
