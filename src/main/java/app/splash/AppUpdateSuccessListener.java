package app.splash;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

/**
 * Starts an app update if one is offered, and otherwise plays the splash voice.
 */
public final class AppUpdateSuccessListener implements b.f.a.c.a.j.b_2 {
    public final SplashActivity activity;
    public final b.f.a.c.a.a.b_2 appUpdateManager;

    @Override
    public final void onSuccess(Object o) {
        b.f.a.c.a.a.a appUpdateInfo = (b.f.a.c.a.a.a) o;
        // Status 2 is taken to mean an update is available.
        if (appUpdateInfo.o() == 2) {
            try {
                this.appUpdateManager.b(appUpdateInfo, 1, this.activity, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.playSplashVoice();
        }
    }

    public AppUpdateSuccessListener(SplashActivity activity, b.f.a.c.a.a.b_2 appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }
}
