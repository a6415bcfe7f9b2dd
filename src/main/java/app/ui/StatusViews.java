/*
 * Visibility helpers for the dashboard's remote panel; each takes the views to change as arguments
 * and keeps no reference to them. showProgress swaps the command layouts for the progress strip,
 * toggleLayouts swaps a status layout with its neighbours, and showStatusText shows or hides one
 * text layout.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dashboard.live.ShortDotsAnimationLoop;

/**
 * Status strip of the dashboard's remote panel: while a command runs, its title and animated
 * dots replace the command layouts.
 */
public final class StatusViews {
    // The speedometer dialog shown while a remote engine command runs.
    public static Dialog speedometerDialog;

    private StatusViews() {
    }

    /**
     * show true: the progress layout with title and dots replaces the four command layouts;
     * false: the command layouts come back.
     */
    public static void showProgress(String title, boolean show, RelativeLayout progressLayout, TextView titleView,
                                    TextView dotsView, RelativeLayout remoteLayout, RelativeLayout findCarLayout,
                                    RelativeLayout engineLayout, RelativeLayout climateLayout) {
        // One value drives all four command layouts: GONE while progress shows, VISIBLE otherwise.
        int others = show ? View.GONE : View.VISIBLE;
        remoteLayout.setVisibility(others);
        findCarLayout.setVisibility(others);
        engineLayout.setVisibility(others);
        climateLayout.setVisibility(others);
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            // Each show call starts a new ShortDotsAnimationLoop thread with its own counter
            // array; hiding the strip does not touch it.
            new Thread(new ShortDotsAnimationLoop(new int[]{0}, dotsView)).start();
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * show true shows the first and last layouts and hides the middle (status) one; false does
     * the reverse.
     */
    public static void toggleLayouts(Boolean show, RelativeLayout first, RelativeLayout status, RelativeLayout last) {
        // A null show counts as false, so the status layout is shown.
        boolean visible = Boolean.TRUE.equals(show);
        first.setVisibility(visible ? View.VISIBLE : View.GONE);
        last.setVisibility(visible ? View.VISIBLE : View.GONE);
        status.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Text is set only when showing, so a hidden layout keeps its last text; a null show hides the
     * layout.
     */
    public static void showStatusText(Boolean show, String text, RelativeLayout layout, TextView textView) {
        if (Boolean.TRUE.equals(show)) {
            layout.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
