package app.dashboard.live;

import app.ui.StatusViews;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.fuellevel.Gauge;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

/**
 * Main-thread step that moves the gauge and, if asked, dismisses the speedometer dialog.
 */
public final class SpeedDismisser implements Runnable {
    public final ImageSpeedometer speedometer;
    public final int[] speed;
    public final boolean dismissDialog;

    public SpeedDismisser(ImageSpeedometer imageSpeedometer, int[] iArr, boolean z) {
        this.speedometer = imageSpeedometer;
        this.speed = iArr;
        this.dismissDialog = z;
    }

    @Override
    public final void run() {
        Gauge gauge = this.speedometer;
        int[] iArr = this.speed;
        boolean z = this.dismissDialog;
        gauge.speedTo((float) iArr[0]);
        timber.log.Timber.d("speedometer dismiss==");
        // Dismiss is called on every step of the countdown, not only the last one.
        if (z) {
            StatusViews.speedometerDialog.dismiss();
        }
    }
}
