/*
 * Static picker and selected option shared by the beep/blink picker listeners.
 */
package app.dashboard.live;

import android.widget.NumberPicker;

public class BeepBlinkSelection {
    public static String selectedMode = "Blink Only";
    public static NumberPicker picker;

    public interface BeepBlinkCallback {
    }
}
