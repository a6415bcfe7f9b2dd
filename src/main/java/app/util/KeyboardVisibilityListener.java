/*
 * Keeps at most one live keyboard listener at a time. register detaches every earlier listener
 * from its view tree and disables its callback before the constructor attaches a new one. Each
 * layout pass recomputes the visibility and calls back only when the value differs from the last
 * one reported.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * Reports whether the on-screen keyboard is visible.
 * <p/>
 * On every global layout event of the activity's content view, the height of the visible display frame is
 * compared with the root view height. If the difference is more than 200 dp the keyboard is considered visible.
 * <p/>
 * To use this class call KeyboardVisibilityListener.register(activity, callback)
 * with the calling activity and the class implementing the callback method <code>onVisibilityChanged</code>
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Registered listeners; registering a new callback removes all earlier listeners.
     */
    public static HashMap<VisibilityCallback, KeyboardVisibilityListener> listenerMap = new HashMap<VisibilityCallback, KeyboardVisibilityListener>();

    /**
     * Screen density used to turn the pixel height difference into dp before comparing it with the
     * 200 dp threshold.
     */
    public float density;
    public VisibilityCallback callback;
    /**
     * Null until the first layout pass, so the first pass always reports, whichever value it
     * finds.
     */
    public Boolean lastVisible = null;
    /**
     * First child of android.R.id.content, so the activity's content must already be set when the
     * listener is built.
     */
    public View contentView;

    /**
     * Receives keyboard visibility changes.
     */
    public interface VisibilityCallback {
        /**
         * @param visible true if keyboard is visible
         */
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Use this method to register for changes in the visibility of the keyboard
     *
     * @param callback pass a class instance that implements VisibilityCallback
     * @param activity the activity whose content view is observed
     */
    public static void register(Activity activity, VisibilityCallback callback) {


        for (VisibilityCallback existingCallback : listenerMap.keySet()) {
            KeyboardVisibilityListener existingVisibilityListener = listenerMap.get(existingCallback);
            // Clearing the callback stops a layout pass already queued for the old listener from
            // notifying anyone.
            existingVisibilityListener.callback = null;
            existingVisibilityListener.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(existingVisibilityListener);
        }
        // Cleared after the loop rather than removing entries inside it, which would throw
        // ConcurrentModificationException.
        listenerMap.clear();
        listenerMap.put(callback, new KeyboardVisibilityListener(activity, callback));

    }

    public KeyboardVisibilityListener(Activity activity, VisibilityCallback callback) {
        this.callback = callback;
        // getChildAt(0) is null when no content view is set yet, and the next line then throws
        // NullPointerException.
        this.contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Compares the root view height with the visible frame height to find out if the keyboard is showing
     * and notifies the callback when this changes.
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        boolean visible = false;
        contentView.getWindowVisibleDisplayFrame(rect);

        // Example: root 2000 px, visible frame 1100 px, density 3.0 gives 300 dp, so the keyboard
        // counts as visible; a 1900 px frame gives about 33 dp, so it counts as hidden.
        float heightDiff = (contentView.getRootView().getHeight() - (rect.bottom - rect.top)) / density;
        visible = heightDiff > 200; //threshold in dp

        // Reports only changes, so repeated layout passes with the keyboard still open do not call
        // back again.
        if (callback != null && (lastVisible == null || visible != lastVisible)) {
            lastVisible = visible;
            callback.onVisibilityChanged(visible);
        }
    }

}
