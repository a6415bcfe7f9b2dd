/*
 * Process-wide static state for a press-and-hold control: two counters, hold and touch flags, the
 * progress dialog and its bar, a worker thread and the PIN hook, shared by every caller;
 * stopProgress returns all of it to idle.
 */
package app.remote.ui;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * State of the press-and-hold boot (trunk) button: the hold progress dialog, the worker thread
 * that fills it, and the hook that asks for the MPIN before a remote command.
 */
public final class BootProgressController {

    /**
     * The dashboard a remote button acts on.
     */
    public interface RemoteControlRef {
    }

    /**
     * Asks for the MPIN when the MPIN session has run out.
     */
    public interface PinHandler {
        void showPin(boolean show);
    }

    /**
     * Starts as a no-op, so showPin calls before a real handler is assigned do nothing.
     */
    public static PinHandler pinHandler = show -> {
    };
    public static int progress = 0;
    public static int tickCount = 0;
    public static boolean holding = false;
    public static boolean touched = false;
    public static ProgressBar progressBar;
    public static Dialog progressDialog;
    public static Thread bootThread;
    public static ImageView bootIcon;

    private BootProgressController() {
    }

    /**
     * Ends a hold: the worker stops, the dialog closes and the counters start again from zero.
     */
    public static void stopProgress() {
        holding = false;
        touched = false;
        if (bootThread != null) {
            // Interrupting only asks the thread to stop; the reference is dropped at once so the
            // next hold finds no thread.
            bootThread.interrupt();
            bootThread = null;
        }
        // Dismisses only a dialog that is showing; the dialog object itself is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progress = 0;
        tickCount = 0;
    }
}
