/*
 * Handles the result of an in-app update check on the splash screen. When updateAvailability()
 * returns 2, it starts the update flow from the splash activity; for every other value, it goes
 * straight on to the splash voice.
 */
package app.splash;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class AppUpdateSuccessListener implements com.google.android.play.core.tasks.OnSuccessListener {
    public final SplashActivity activity;
    public final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    @Override
    public final void onSuccess(Object o) {
        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
        if (appUpdateInfo.updateAvailability() == 2) {
            try {
                // The second argument is the update type, and the last is the request code that
                // comes back to the activity's result handling.
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this.activity, 1);
            } catch (Exception e) {
                // If the flow cannot start, the error is only printed, and the splash voice is not
                // played on this path.
                e.printStackTrace();
            }
        } else {
            this.activity.playSplashVoice();
        }
    }

    public AppUpdateSuccessListener(SplashActivity activity, com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }
}
