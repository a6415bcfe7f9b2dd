/*
 * When the splash sound finishes, releases the player and picks the next step from the
 * is_welcome_screen preference. If it is set, the login state is checked, tagged "fcm" when
 * fcmExtra is present and "" otherwise. If it is not set, WelcomeScreenActivity opens and the
 * splash finishes.
 */
package app.splash;

import android.content.Intent;
import android.media.MediaPlayer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.WelcomeScreenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class SplashMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity splashActivity;

    @Override
    public final void onCompletion(MediaPlayer player) {
        SplashActivity activity = this.splashActivity;
        timber.log.Timber.d("release media==", new Object[0]);
        // After release, the activity's mediaPlayer must not be used again.
        activity.mediaPlayer.release();
        // A missing preference counts as false, so the welcome screen path is taken.
        if (activity.preferences.getBoolean("is_welcome_screen", false)){
            if (activity.fcmExtra!=null){
                activity.checkLoginState("fcm");
                return;
            }
            activity.checkLoginState("");
            return;
        }
        activity.startActivity(new Intent(activity, WelcomeScreenActivity.class));
        activity.finish();
    }

    public SplashMediaCompletionListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
