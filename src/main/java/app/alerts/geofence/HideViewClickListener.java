/*
 * Hides its layout with GONE, so the layout also gives up its space; the schedule dialog uses it
 * to close the time-picker section.
 */
package app.alerts.geofence;

import android.view.View;
import android.widget.LinearLayout;

public final class HideViewClickListener implements View.OnClickListener {
    public final LinearLayout layout;

    @Override
    public final void onClick(View view) {
        this.layout.setVisibility(View.GONE);
    }

    public HideViewClickListener(LinearLayout layout) {
        this.layout = layout;
    }
}
