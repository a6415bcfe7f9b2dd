/*
 * Drives the press-and-hold boot gesture. Touch-down sets the shared touched and holding flags,
 * shows a top-anchored, title-less progress dialog and starts a thread running BootProgressWorker.
 * Lift or cancel calls stopProgress. The dialog, progress bar and thread go into static
 * BootProgressController fields, the same ones BootProgressRunnable updates.
 */
package app.remote.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public final class BootTouchListener implements View.OnTouchListener {
    public final BaseActivity activity;
    public final BootProgressController.RemoteControlRef state;

    public BootTouchListener(BaseActivity activity, BootProgressController.RemoteControlRef state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseActivity activity = this.activity;
        BootProgressController.RemoteControlRef instance = state;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                timber.log.Timber.d("MotionEvent ACTION_DOWN");
                BootProgressController.touched = true;
                BootProgressController.holding = true;
                if (activity != null) {
                    AnalyticsTracker.logScreenView(activity, "Remote Operations", "DTCU", activity.getClass().getSimpleName());
                }
                // Each touch-down builds a new dialog and thread and replaces the ones held in the
                // static fields.
                BootProgressController.progressDialog = new Dialog(activity);
                Window window = BootProgressController.progressDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.TOP;
                window.setAttributes(wlp);
                // Android requires window features to be requested before content is set, so this
                // call must come before setContentView.
                BootProgressController.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                BootProgressController.progressDialog.setContentView(R.layout.boot_progress_view);
                BootProgressController.progressBar = BootProgressController.progressDialog.findViewById(R.id.progressBarBoot);
                // 100 is the scale for the shared progress value that BootProgressRunnable writes
                // into this bar.
                BootProgressController.progressBar.setMax(100);
                BootProgressController.progressDialog.show();
                BootProgressController.bootThread = new Thread(new BootProgressWorker(instance));
                BootProgressController.bootThread.start();
                break;
            // Cancel is handled like a lift, so a gesture taken over by a parent view still stops
            // the progress.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                timber.log.Timber.d("MotionEvent ACTION_UP");
                BootProgressController.stopProgress();
                break;
        }
        // Always consumes the event; returning false on ACTION_DOWN would mean the view never gets
        // the later UP or CANCEL that stops the progress.
        return true;
    }
}
