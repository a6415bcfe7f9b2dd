package app.dashboard.live;

import android.os.Handler;
import android.os.Looper;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.odometer.ImageSpeedometer;

/**
 * Counts the gauge down from the start value to 0, one posted step about every 200 ms.
 */
public final class SpeedometerReset implements Runnable {
    public final int[] progress;
    public final ImageSpeedometer speedometer;
    public final boolean dismissDialog;

    public SpeedometerReset(int[] iArr, ImageSpeedometer imageSpeedometer, boolean z) {
        this.progress = iArr;
        this.speedometer = imageSpeedometer;
        this.dismissDialog = z;
    }

    @Override
    public final void run() {
        int[] iArr = this.progress;
        ImageSpeedometer imageSpeedometer = this.speedometer;
        boolean z = this.dismissDialog;
        while (iArr[0] > 0) {
            // The step is posted before the decrement and reads the shared array later, so it can
            // show an already lowered value.
            new Handler(Looper.getMainLooper()).post(new SpeedDismisser(imageSpeedometer, iArr, z));
            iArr[0] = iArr[0] - 1;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
