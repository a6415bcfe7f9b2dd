/*
 * A countdown that does nothing on each tick. When it finishes, it hides up to four text views,
 * each only if its own flag is set, and attaches the shared fade animation to each view before
 * hiding it. Hiding the third view also shows the result layout in its place. The flags and views
 * are fixed at construction, so a timer acts on what it was given when built.
 */
package app.dashboard.live;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FadeOutTimer extends CountDownTimer {
    public final boolean hideFirst;
    public final Animation fadeAnimation;
    /**
     * This is shown only together with hiding the third view; it is left as is when hideThird is
     * false.
     */
    public final LinearLayout resultLayout;
    public final boolean hideSecond;
    public final boolean hideThird;
    public final boolean hideFourth;
    public final TextView view1;
    public final TextView view2;
    public final TextView view3;
    public final TextView view4;

    /**
     * The arguments interleave flags and views: hideFirst goes with textView, hideSecond with
     * textView2, hideThird with textView3 and linearLayout, and hideFourth with textView4.
     */
    public FadeOutTimer(long millisInFuture, long countDownInterval, boolean hideFirst, TextView textView, Animation animation, boolean hideSecond, TextView textView2, boolean hideThird, TextView textView3, LinearLayout linearLayout, boolean hideFourth, TextView textView4) {
        super(millisInFuture, countDownInterval);
        this.hideFirst = hideFirst;
        this.view1 = textView;
        this.fadeAnimation = animation;
        this.hideSecond = hideSecond;
        this.view2 = textView2;
        this.hideThird = hideThird;
        this.view3 = textView3;
        this.resultLayout = linearLayout;
        this.hideFourth = hideFourth;
        this.view4 = textView4;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A false flag means its view is never touched, so that view may be null.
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
