package app.dashboard.live;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.StatusViews;

/**
 * While counting down, hides the layouts and shows the text. On finish, hides the text and
 * restores the layouts.
 */
public class LayoutSwitchTimer extends CountDownTimer {
    public final RelativeLayout view1;
    public final TextView view2;
    public final RelativeLayout view3;
    public final RelativeLayout view4;
    public final String text;

    public LayoutSwitchTimer(long millisInFuture, long countDownInterval, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, String str) {
        super(millisInFuture, countDownInterval);
        this.view1 = relativeLayout;
        this.view2 = textView;
        this.view3 = relativeLayout2;
        this.view4 = relativeLayout3;
        this.text = str;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Runs on every tick, so a layout changed elsewhere is put back at the next interval.
        StatusViews.toggleLayouts(Boolean.FALSE, this.view3, this.view1, this.view4);
        StatusViews.showStatusText(Boolean.TRUE, this.text, this.view1, this.view2);
    }

    @Override
    public void onFinish() {
        StatusViews.showStatusText(Boolean.FALSE, "", this.view1, this.view2);
        StatusViews.toggleLayouts(Boolean.TRUE, this.view3, this.view1, this.view4);
    }
}
