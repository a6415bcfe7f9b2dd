/*
 * On every tick it calls StatusViews.toggleLayouts with FALSE and showStatusText with TRUE and the
 * text. On finish it clears the text and calls toggleLayouts with TRUE.
 */
package app.dashboard.live;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.StatusViews;

public class LayoutSwitchTimer extends CountDownTimer {
    public final RelativeLayout view1;
    public final TextView view2;
    public final RelativeLayout view3;
    public final RelativeLayout view4;
    public final String text;

    public LayoutSwitchTimer(long millisInFuture, long countDownInterval, RelativeLayout view1, TextView view2, RelativeLayout view3, RelativeLayout view4, String text) {
        super(millisInFuture, countDownInterval);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // These are reapplied on every tick, so the state is restored if something else changes it
        // during the countdown.
        StatusViews.toggleLayouts(Boolean.FALSE, this.view3, this.view1, this.view4);
        StatusViews.showStatusText(Boolean.TRUE, this.text, this.view1, this.view2);
    }

    @Override
    public void onFinish() {
        // The order reverses the tick's: the text is cleared first, then the layouts are toggled
        // back.
        StatusViews.showStatusText(Boolean.FALSE, "", this.view1, this.view2);
        StatusViews.toggleLayouts(Boolean.TRUE, this.view3, this.view1, this.view4);
    }
}
