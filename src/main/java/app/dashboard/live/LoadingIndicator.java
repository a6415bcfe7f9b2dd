package app.dashboard.live;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows or hides a progress layout with a dot animation.
 */
public class LoadingIndicator {
    public static int countdownSeconds = 60;
    public static Handler handler = new Handler();

    public static void showStatus(String text, boolean show, RelativeLayout progressLayout, TextView statusText, TextView dotsText) {
        // Each show starts a new animation thread with its own
        // counter, and hiding does not stop it.
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
            statusText.setText(text);
            new Thread(new ShortDotsAnimationLoop(new int[]{0}, dotsText)).start();
            return;
        }
        progressLayout.setVisibility(View.GONE);
    }
}
