/*
 * Main-thread step of the speedometer count-down: it sets the needle to the shared speed value
 * and, when dismissDialog is set, dismisses StatusViews.speedometerDialog.
 */
package app.dashboard.live;

import app.ui.StatusViews;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

public final class SpeedDismisser implements Runnable {
    public final ImageSpeedometer speedometer;
    public final int[] speed;
    public final boolean dismissDialog;

    public SpeedDismisser(ImageSpeedometer speedometer, int[] speed, boolean dismissDialog) {
        this.speedometer = speedometer;
        this.speed = speed;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public final void run() {
        this.speedometer.speedTo((float) this.speed[0]);
        timber.log.Timber.d("speedometer dismiss==");
        // SpeedometerReset posts one of these per step, so with the flag set, dismiss is called on
        // every step and not only the last.
        if (this.dismissDialog) {
            StatusViews.speedometerDialog.dismiss();
        }
    }
}
