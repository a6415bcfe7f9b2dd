/*
 * Forwards minute picker changes in the schedule dialog to the activity's setTime, passing the
 * hour, minute and AM/PM pickers together with the start and end time labels. The hour listener
 * makes the same call, so a change on either picker goes through one update path.
 */
package app.alerts.geofence;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    public final NewAlertGeofenceActivity activity;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker amPmPicker;
    public final TextView startTimeView;
    public final TextView startAmPmView;
    public final TextView endTimeView;
    public final TextView endAmPmView;

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // oldVal and newVal are dropped; only the picker references reach setTime, so setTime gets
        // the pickers themselves and not the size of the change.
        this.activity.setTime(this.hourPicker, this.minutePicker, this.amPmPicker, this.startTimeView, this.startAmPmView, this.endTimeView, this.endAmPmView);
    }

    /**
     * Same parameter order as HourPickerListener (pickers first, then start time, start AM/PM, end
     * time, end AM/PM), unlike the start and end click listeners.
     */
    public MinutePickerListener(NewAlertGeofenceActivity activity,
                                NumberPicker hourPicker,
                                NumberPicker minutePicker,
                                NumberPicker amPmPicker,
                                TextView startTimeView,
                                TextView startAmPmView,
                                TextView endTimeView,
                                TextView endAmPmView) {
        this.activity = activity;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.amPmPicker = amPmPicker;
        this.startTimeView = startTimeView;
        this.startAmPmView = startAmPmView;
        this.endTimeView = endTimeView;
        this.endAmPmView = endAmPmView;
    }
}
