/*
 * Schedules page turns on the main thread. startAutoScroll posts scrollTask once, and scrollTask
 * turns a page and reposts itself every autoScrollTime ms. stopAutoScroll or detaching from the
 * window breaks the chain. autoScroll must already be true when startAutoScroll or
 * setAutoScrollTime is called, since that is the only place it is checked.
 */
package com.sollavan.connectedcars.HCILConnectedCars.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page every autoScrollTime ms while autoScroll is set; with
 * cycle set, the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {
    public boolean autoScroll;
    private long autoScrollTime = 5000;
    private boolean cycle;
    private boolean borderAnimation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reposts even when scrollOnce did nothing, so the loop keeps running on the last page
            // until it is stopped.
            handler.postDelayed(this, autoScrollTime);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScrollTime(long time) {
        autoScrollTime = time;
        startAutoScroll();
    }

    public void startAutoScroll(long time) {
        autoScrollTime = time;
        startAutoScroll();
    }

    private void startAutoScroll() {
        // Removed first so repeated calls never leave two chains running at once.
        handler.removeCallbacks(scrollTask);
        if (autoScroll) {
            handler.postDelayed(scrollTask, autoScrollTime);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Whether the jump from the last page back to the first is animated.
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // No adapter or a single page leaves nothing to scroll to.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // With 3 pages on page 2, next is 3: without cycle the pager stays put, and with cycle it
        // jumps to page 0.
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, borderAnimation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued task so it does not keep running after the view leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
