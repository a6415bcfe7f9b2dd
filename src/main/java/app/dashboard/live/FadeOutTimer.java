package app.dashboard.live;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hides each flagged view with the fade animation once the countdown ends. onTick does nothing.
 */
public class FadeOutTimer extends CountDownTimer {
    public final boolean hideFirst;
    public final Animation fadeAnimation;
    public final LinearLayout resultLayout;
    public final boolean hideSecond;
    public final boolean hideThird;
    public final boolean hideFourth;
    public final TextView view1;
    public final TextView view2;
    public final TextView view3;
    public final TextView view4;

    public FadeOutTimer(long j, long j2, boolean z, TextView textView, Animation animation, boolean z2, TextView textView2, boolean z3, TextView textView3, LinearLayout linearLayout, boolean z4, TextView textView4) {
        super(j, j2);
        this.hideFirst = z;
        this.view1 = textView;
        this.fadeAnimation = animation;
        this.hideSecond = z2;
        this.view2 = textView2;
        this.hideThird = z3;
        this.view3 = textView3;
        this.resultLayout = linearLayout;
        this.hideFourth = z4;
        this.view4 = textView4;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        if (this.hideFirst) {
            this.view1.setAnimation(this.fadeAnimation);
            // The animation is attached before the view goes GONE so the fade can play.
            this.view1.setVisibility(View.GONE);
        }
        if (this.hideSecond) {
            this.view2.setAnimation(this.fadeAnimation);
            this.view2.setVisibility(View.GONE);
        }
        if (this.hideThird) {
            this.view3.setAnimation(this.fadeAnimation);
            this.view3.setVisibility(View.GONE);
            // The third view is swapped for the result layout, made VISIBLE.
            this.resultLayout.setVisibility(View.VISIBLE);
        }
        if (this.hideFourth) {
            this.view4.setAnimation(this.fadeAnimation);
            this.view4.setVisibility(View.GONE);
        }
    }
}
