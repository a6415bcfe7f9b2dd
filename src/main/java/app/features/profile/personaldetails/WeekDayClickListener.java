/*
 * A single click handler, shared through INSTANCE, whose onClick leaves the view and all state as
 * they were.
 */
package app.features.profile.personaldetails;

import android.view.View;

public final class WeekDayClickListener implements View.OnClickListener {
    public static final WeekDayClickListener INSTANCE = new WeekDayClickListener();

    @Override
    public final void onClick(View it) {
        // Clicks are ignored.
    }
}
