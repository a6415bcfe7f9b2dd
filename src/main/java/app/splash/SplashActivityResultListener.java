package app.splash;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

/**
 * Resumes the splash after the user returns from settings.
 */
public final class SplashActivityResultListener implements c0.a.e.b_2 {
    public final SplashActivity activity;

    @Override
    public final void onActivityResult(Object o) {
        SplashActivity activity = this.activity;
        c0.a.e.a it = (c0.a.e.a) o;
        // Resumes only on RESULT_OK (-1) with result data present.
        if (it.d == -1 && it.e != null) {
            activity.locationRequested = false;
            activity.resumeAfterSettings();
        }
    }

    public SplashActivityResultListener(SplashActivity activity) {
        this.activity = activity;
    }
}
