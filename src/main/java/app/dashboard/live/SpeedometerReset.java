/*
 * Counts the shared value down to 0 on a background thread, posting a SpeedDismisser for each step
 * and sleeping 200 ms between steps.
 */
package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

public final class SpeedometerReset implements Runnable {
    public final int[] progress;
    public final ImageSpeedometer speedometer;
    public final boolean dismissDialog;

    public SpeedometerReset(int[] progress, ImageSpeedometer speedometer, boolean dismissDialog) {
        this.progress = progress;
        this.speedometer = speedometer;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public final void run() {
        int[] progress = this.progress;
        while (progress[0] > 0) {
            // The post comes before the decrement, but the dismisser reads the array when it runs,
            // so it may show the already decremented value. Starting from 3, it posts three times.
            new Handler(Looper.getMainLooper()).post(new SpeedDismisser(this.speedometer, progress, this.dismissDialog));
            progress[0] = progress[0] - 1;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
