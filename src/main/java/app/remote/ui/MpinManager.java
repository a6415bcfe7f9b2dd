/*
 * Links the overlay and the session timer. updateMpinStatus always cancels any running timer
 * first, then either shows the overlay or hides it and starts a timer whose finish shows it again.
 * The timer is held in three static fields that are always set together and cleared together in
 * cancel.
 */
package app.remote.ui;

import android.os.CountDownTimer;
import android.view.View;

import app.dashboard.DashboardFlags;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

/**
 * The MPIN session of the DTCU remote panel. Without a valid session the overlay covers the
 * panel; a correct MPIN opens a ten-minute session, after which the overlay comes back.
 */
public final class MpinManager {
    public static final long SESSION_SECONDS = 600L;

    // The overlay over the DTCU remote panel.
    public static View progressOverlay;
    // The session timer; logout cancels it under these names too.
    public static CountDownTimer countDownTimer;
    public static CountDownTimer vehicleLongitude;
    public static CountDownTimer appSharedPref;

    private MpinManager() {
    }

    /**
     * required false: the MPIN was given, the overlay goes and the session timer starts for what
     * is left of the session; required true: the overlay covers the panel again.
     */
    public static void updateMpinStatus(BaseActivity activity, Boolean required) {
        DashboardFlags.pinRequested = Boolean.TRUE.equals(required);
        // Cancelling first means a repeated call never leaves an older timer running that would
        // bring the overlay back early.
        cancel();
        if (Boolean.TRUE.equals(required)) {
            setOverlayVisible(true);
            return;
        }
        setOverlayVisible(false);
        // Example: 420 s already elapsed leaves 180 s; 700 s elapsed floors at 1 s, so the overlay
        // returns almost at once instead of the timer getting a zero or negative length.
        long left = Math.max(1L, SESSION_SECONDS - SessionUtils.getSessionElapsedSeconds());
        countDownTimer = new CountDownTimer(left * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The view update is skipped once the activity is finishing.
                if (!activity.isFinishing()) {
                    setOverlayVisible(true);
                }
            }
        };
        vehicleLongitude = countDownTimer;
        appSharedPref = countDownTimer;
        countDownTimer.start();
    }

    /**
     * Stops the session timer.
     */
    public static void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        vehicleLongitude = null;
        appSharedPref = null;
    }

    private static void setOverlayVisible(boolean visible) {
        if (progressOverlay != null) {
            progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
