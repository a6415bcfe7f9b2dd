/*
 * Meant to run off the main thread. It sleeps between steps and posts each progress value to the
 * main looper, so the waiting never blocks the UI.
 */
package app.remote.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Fills the boot hold progress while the button is held: one step every 100 ms on the main
 * thread; BootProgressRunnable sends the command at the sixteenth step.
 */
public final class BootProgressWorker implements Runnable {
    public static final int STEPS = 16;
    public final BootProgressController.RemoteControlRef state;

    public BootProgressWorker(BootProgressController.RemoteControlRef state) {
        this.state = state;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (int step = 0; step < STEPS && BootProgressController.holding; step++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the run before any further progress is posted.
                return;
            }
            // Integer math gives 6 at step 0 (100/16), 50 at step 7 and 100 at step 15; min caps
            // the value at 100.
            BootProgressController.progress = Math.min(100, (step + 1) * 100 / STEPS);
            mainHandler.post(new BootProgressRunnable(state));
        }
    }
}
