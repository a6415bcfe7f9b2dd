/*
 * Each run starts a new thread with a DotsAnimationLoop that has its own zeroed counter, so every
 * start animates independently of the others.
 */
package app.dashboard.live;

import android.widget.TextView;

public final class DotsAnimationStarter implements Runnable{
    public final TextView dotsText;

    @Override
    public final void run() {
            TextView dotsText = this.dotsText;
            new Thread(new DotsAnimationLoop(new int[1], dotsText)).start();
    }

    public DotsAnimationStarter(TextView dotsText) {
        this.dotsText = dotsText;
    }
}
