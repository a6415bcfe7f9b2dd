/*
 * Handles the confirm tap of the active-day and time dialog. It copies the weekday selection into
 * the activity and writes the start and end times from four text views. It closes the dialog only
 * when at least one day is picked; otherwise it shows a toast and leaves the dialog open.
 */
package app.alerts.geofence;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

import java.util.ArrayList;

public final class DaySelectionListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;
    public final TextView startHourView;
    public final TextView startMinuteView;
    public final TextView endHourView;
    public final TextView endMinuteView;
    public final Dialog dialog;

    public DaySelectionListener(NewAlertGeofenceActivity newAlertGeofenceActivity, TextView startHourView, TextView startMinuteView, TextView endHourView, TextView endMinuteView, Dialog dialog) {
        this.activity = newAlertGeofenceActivity;
        this.startHourView = startHourView;
        this.startMinuteView = startMinuteView;
        this.endHourView = endHourView;
        this.endMinuteView = endMinuteView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity activity = this.activity;
        TextView startHourView = this.startHourView;
        TextView startMinuteView = this.startMinuteView;
        TextView endHourView = this.endHourView;
        TextView endMinuteView = this.endMinuteView;
        Dialog dialog = this.dialog;
        if (activity.selectedWeekdays.size() > 0) {
            activity.weeksPicked = new ArrayList<>();
            // After this line, weeksPicked refers to the same list object as selectedWeekdays, so
            // later edits to either list are seen through both.
            activity.weeksPicked = activity.selectedWeekdays;
            ArrayList<String> days = activity.weeksPicked;
            if (days != null && days.size() > 0) {
                activity.updateWeekdayText(activity.weeksPicked);
            }
        }
        // Each time is stored as the hour text, one space, then the trimmed minute text. For
        // example, hour "09" and minute " 30" give "09 30".
        activity.startTime = startHourView.getText() + " " + startMinuteView.getText().toString().trim();
        activity.endTime = endHourView.getText() + " " + endMinuteView.getText().toString().trim();

        // The dialog stays open while the day list is empty, so the user has to pick a day before
        // confirming.
        if (activity.weeksPicked.size() <= 0) {
            Toast.makeText(activity.getApplicationContext(), "Please select active day", Toast.LENGTH_SHORT).show();
        } else {
            dialog.cancel();
        }
    }
}
