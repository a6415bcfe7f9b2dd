/*
 * Main-thread step of the speedometer count-up: it moves the needle to the value in the shared
 * array as read when this runs, not when it was posted.
 */
package app.dashboard.live;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

public final class SpeedUpdater implements Runnable {
    public final ImageSpeedometer speedometer;
    public final int[] speed;

    public SpeedUpdater(ImageSpeedometer speedometer, int[] speed) {
        this.speedometer = speedometer;
        this.speed = speed;
    }

    @Override
    public final void run() {
        this.speedometer.speedTo((float) this.speed[0]);
    }
}
