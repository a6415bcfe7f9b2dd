/*
 * A countdown that shows the remaining engine time as "MM : SS" on the screen. When fewer than 61
 * seconds remain, it marks screen.engineTimerDone, sets the extend flag and swaps the engine
 * layout for the extend view. On any later tick, it parses endTimeText as milliseconds and saves
 * it. It then stops screen.engineTimer and replaces screen.engineDelayTimer with a new countdown
 * of that length. That delay countdown keeps the text updated and, when it ends, resets the
 * timeout state and shows the no-remote state.
 */
package app.dashboard;

import android.os.CountDownTimer;
import android.view.View;

import app.util.SessionUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EngineCountdownTimer extends CountDownTimer {
    public final DashboardFlags screen;
    /**
     * Passed as a string to setEngineTimeOut when either countdown ends.
     */
    public final long endTime;
    /**
     * Parsed with Long.parseLong as a duration in milliseconds, so it must hold digits only, or
     * NumberFormatException is thrown.
     */
    public final String endTimeText;

    public EngineCountdownTimer(DashboardFlags screen, long totalDurationMillis, long intervalMillis,
            long endTime, String endTimeText) {
        super(totalDurationMillis, intervalMillis);
        this.screen = screen;
        this.endTime = endTime;
        this.endTimeText = endTimeText;
    }

    @Override
    public void onTick(long remainingMillis) {
        if (!screen.engineTimerDone) {
            // For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "02 : 05".
            // Minutes wrap at 60, so 3660000 ms shows "01 : 00".
            String timerText = String.format(Locale.getDefault(), "%02d : %02d",
                    TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60);
            screen.engineTimerText.setText(timerText);
            // Below 61 seconds the window is treated as done, the engine layout is hidden once
            // and "extend" is offered.
            if (TimeUnit.MILLISECONDS.toSeconds(remainingMillis) < 61) {
                screen.engineTimerDone = true;
                SessionUtils.setEngineExtendFlag(true);
                screen.engineLayout.setVisibility(View.GONE);
                screen.extendView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Reached on every tick after engineTimerDone has been set on the shared screen.
        long extendedValue = Long.parseLong(endTimeText);
        SessionUtils.saveEngineTimeOutValue(String.valueOf(extendedValue));
        // CountDownTimer.cancel does not call onFinish, so onFinish is called directly after it.
        screen.engineTimer.cancel();
        screen.engineTimer.onFinish();
        // The previous delay timer is cancelled so that only one delay countdown updates the text.
        if (screen.engineDelayTimer != null) {
            screen.engineDelayTimer.cancel();
        }

        screen.engineDelayTimer = new CountDownTimer(extendedValue, 1000L) {
            @Override
            public void onTick(long remainingMillis) {
                String delayedTimerText = String.format(Locale.getDefault(), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60);
                screen.engineTimerText.setText(delayedTimerText);
            }

            @Override
            public void onFinish() {
                // Does the same reset as this class's onFinish, then shows the no-remote state.
                screen.setEngineTimeOut(false, String.valueOf(endTime));
                SessionUtils.saveEngineTimeOutDisplayTimestamp("");
                SessionUtils.setEngineExtendFlag(false);
                screen.showNoRemoteState();
            }
        };
        screen.engineDelayTimer.start();
    }

    @Override
    public void onFinish() {
        // Once engineTimerDone is set, the reset is skipped here and left to the delay timer's
        // onFinish.
        if (!screen.engineTimerDone) {
            screen.setEngineTimeOut(false, String.valueOf(endTime));
            timber.log.Timber.d("setEngineTimeOutDisplayTimestamp showEngine finish");
            SessionUtils.saveEngineTimeOutDisplayTimestamp("");
            SessionUtils.setEngineExtendFlag(false);
        }
    }
}
