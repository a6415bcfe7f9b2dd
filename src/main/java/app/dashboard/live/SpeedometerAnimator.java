package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

/**
 * Raises the gauge one step about every 200 ms up to target, then starts a thread that counts back
 * down.
 */
public final class SpeedometerAnimator implements Runnable {
    public final int[] progress;
    public final int target;
    public final ImageSpeedometer speedometer;
    public final boolean dismissDialog;

    public SpeedometerAnimator(int[] iArr, int i, ImageSpeedometer imageSpeedometer, boolean z) {
        this.progress = iArr;
        this.target = i;
        this.speedometer = imageSpeedometer;
        this.dismissDialog = z;
    }

    @Override
    public final void run() {
        int[] iArr = this.progress;
        int i = this.target;
        ImageSpeedometer imageSpeedometer = this.speedometer;
        boolean z = this.dismissDialog;
        // Count up to the target, then start counting back down
        while (iArr[0] < i) {
            iArr[0] = iArr[0] + 1;
            new Handler(Looper.getMainLooper()).post(new SpeedUpdater(imageSpeedometer, iArr));
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (iArr[0] >= i) {
                // The countdown gets its own array starting at target, separate from this counter.
                new Thread(new SpeedometerReset(new int[]{i}, imageSpeedometer, z)).start();
            }
        }
    }
}
