/*
 * Runnable that, when run, passes the held activity and its loginData to
 * SessionUtils.divertDtcuDashboard with two empty strings and a null.
 */
package app.login.callbacks;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.CongratulationScreenActivity;

public final class CongratulationRunnable implements Runnable {
    public final CongratulationScreenActivity activity;

    @Override
    public final void run() {
        // loginData is read when run is called, not at construction, so a value set in between is
        // the one passed.
        SessionUtils.divertDtcuDashboard(activity, activity.loginData, "", "", null);
    }

    public CongratulationRunnable(CongratulationScreenActivity congratulationScreenActivity) {

        this.activity = congratulationScreenActivity;
    }
}
