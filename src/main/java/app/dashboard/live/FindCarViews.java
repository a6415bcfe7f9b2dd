/*
 * Static holders for an Animation and a TextView, plus an empty callback interface.
 */
package app.dashboard.live;

import android.view.animation.Animation;
import android.widget.TextView;

public class FindCarViews {
    public static Animation animation;
    public static TextView statusView;

    public interface FindCarCallback {
    }
}
