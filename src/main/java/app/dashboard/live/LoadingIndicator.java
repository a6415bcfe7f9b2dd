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

    public static void showStatus(String str, boolean z, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // Each show starts a new animation thread with its own
        // counter, and hiding does not stop it.
        if (z) {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setText(str);
            new Thread(new ShortDotsAnimationLoop(new int[]{0}, textView2)).start();
            return;
        }
        relativeLayout.setVisibility(View.GONE);
    }
}
