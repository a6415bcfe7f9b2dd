/*
 * Follows LayoutSwitchTimer's tick and finish steps, except that each tick shows the status text
 * only while checkLayout is not VISIBLE and hides it otherwise.
 */
package app.dashboard.live;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.StatusViews;

public class ToggleLayoutTimer extends CountDownTimer {
    public final RelativeLayout view1;
    public final TextView view2;
    public final RelativeLayout view3;
    public final RelativeLayout view4;
    public final RelativeLayout checkLayout;
    public final String text;

    public ToggleLayoutTimer(long millisInFuture, long countDownInterval, RelativeLayout view1, TextView view2, RelativeLayout view3, RelativeLayout view4, RelativeLayout checkLayout, String text) {
        super(millisInFuture, countDownInterval);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.checkLayout = checkLayout;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StatusViews.toggleLayouts(Boolean.FALSE, this.view3, this.view1, this.view4);
        // This is checked again on every tick, so the text follows checkLayout.
        if (this.checkLayout.getVisibility() != View.VISIBLE) {
            StatusViews.showStatusText(Boolean.TRUE, this.text, this.view1, this.view2);
        } else {
            // The hide call still passes the text, whereas onFinish passes an empty string.
            StatusViews.showStatusText(Boolean.FALSE, this.text, this.view1, this.view2);
        }
    }

    @Override
    public void onFinish() {
        // Finish ignores checkLayout and always clears the text before calling toggleLayouts with
        // TRUE.
        StatusViews.showStatusText(Boolean.FALSE, "", this.view1, this.view2);
        StatusViews.toggleLayouts(Boolean.TRUE, this.view3, this.view1, this.view4);
    }
}
