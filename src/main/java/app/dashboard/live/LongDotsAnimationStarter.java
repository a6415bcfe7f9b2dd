/*
 * Each run starts a new thread with a LongDotsAnimationLoop that has its own zeroed counter.
 * SlowDotsAnimationLoop posts one of these to the main thread every 4 seconds.
 */
package app.dashboard.live;

import android.widget.TextView;

public final class LongDotsAnimationStarter implements Runnable{
    public final TextView dotsText;


    @Override
    public final void run() {
            TextView dotsText = this.dotsText;
            new Thread(new LongDotsAnimationLoop(new int[1], dotsText)).start();
    }

    public LongDotsAnimationStarter(TextView dotsText) {
        this.dotsText = dotsText;
    }
}
