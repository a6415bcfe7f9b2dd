/*
 * A single shared click listener that dismisses whatever dialog is stored in ActiveDialog.dialog.
 */
package app.dashboard.live;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(View view) {
        ActiveDialog.dialog.dismiss();
    }
}
