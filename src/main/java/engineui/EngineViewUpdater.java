/*
 * Static helper that switches a set of dashboard views between an idle and a busy state, plus a
 * shared slot for the progress dialog. Its view calls must run on the main thread, as Android
 * requires.
 */
package engineui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Puts the dashboard's engine / AC panel into or out of its "command running" state.
 */
public final class EngineViewUpdater {
    // The progress dialog shown while an engine command runs.
    public static Dialog progressDialog;

    private EngineViewUpdater() {
    }

    /**
     * running true: the AC button is disabled and dimmed and the status shows text; false: the
     * panel is usable again and the status is cleared.
     */
    public static void updateRemoteViews(String text, boolean running, View acButton, ImageView acIcon, TextView acLabel,
                                         View timerView, TextView statusView, View modeView, View lockView) {
        // All views but the icon are enabled or disabled together; the icon is dimmed to half
        // opacity instead and goes back to full when running ends.
        acButton.setEnabled(!running);
        acIcon.setAlpha(running ? 0.5f : 1f);
        acLabel.setEnabled(!running);
        // The text argument is ignored when running is false.
        statusView.setText(running ? text : "");
        modeView.setEnabled(!running);
        lockView.setEnabled(!running);
        timerView.setEnabled(!running);
    }
}
