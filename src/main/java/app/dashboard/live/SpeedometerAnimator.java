/*
 * Runs on a background thread. It raises the shared progress by 1 every 200 ms and posts a
 * SpeedUpdater for each step until progress reaches target, then starts a SpeedometerReset thread
 * to count back down.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

public final class SpeedometerAnimator implements Runnable {
    public final int[] progress;
    public final int target;
    public final ImageSpeedometer speedometer;
    public final boolean dismissDialog;

    public SpeedometerAnimator(int[] progress, int target, ImageSpeedometer speedometer, boolean dismissDialog) {
        this.progress = progress;
        this.target = target;
        this.speedometer = speedometer;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public final void run() {
        int[] progress = this.progress;
        int target = this.target;
        // Count up to the target, then start counting back down
        while (progress[0] < target) {
            progress[0] = progress[0] + 1;
            new Handler(Looper.getMainLooper()).post(new SpeedUpdater(this.speedometer, progress));
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The reset gets a new array starting at target, so it does not share this counter.
            // With target 3 starting from 0, the count-up takes three steps, about 0.6 s.
            if (progress[0] >= target) {
                new Thread(new SpeedometerReset(new int[]{target}, this.speedometer, this.dismissDialog)).start();
            }
        }
    }
}
