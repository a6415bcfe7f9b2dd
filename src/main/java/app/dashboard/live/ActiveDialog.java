/*
 * Holds one dialog in a static field so that DismissListener can close it.
 */
package app.dashboard.live;

import android.app.Dialog;

public class ActiveDialog {
    public static Dialog dialog;
}
