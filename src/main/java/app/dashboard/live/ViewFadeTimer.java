/*
 * Waits out millisInFuture without acting on ticks, then attaches the animation and sets the view
 * GONE. It is a single-view form of FadeOutTimer's finish step.
 */
package app.dashboard.live;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public class ViewFadeTimer extends CountDownTimer {
    public final TextView view;
    public final Animation animation;

    public ViewFadeTimer(long millisInFuture, long countDownInterval, TextView view, Animation animation) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.view.setAnimation(this.animation);
        // The animation is attached first so the fade plays.
        this.view.setVisibility(View.GONE);
    }
}
