/*
 * Listens for changes on the hour picker in the schedule dialog and passes all three pickers and
 * the four start and end time labels to NewAlertGeofenceActivity.setTime. The listener holds only
 * these references and keeps no state of its own.
 */
package app.alerts.geofence;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class HourPickerListener implements NumberPicker.OnValueChangeListener {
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
        // The changed picker's old and new values are not passed on; setTime receives the pickers
        // themselves, which is the same argument set the minute and AM/PM listeners send.
        this.activity.setTime(
                this.hourPicker,
                this.minutePicker,
                this.amPmPicker,
                this.startTimeView,
                this.startAmPmView,
                this.endTimeView,
                this.endAmPmView
        );
    }

    /**
     * Parameters are the hour, minute and AM/PM pickers, then start time, start AM/PM, end time
     * and end AM/PM, and callers must keep that order.
     */
    public HourPickerListener(NewAlertGeofenceActivity activity,
                              NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker amPmPicker,
                              TextView startTimeView, TextView startAmPmView,
                              TextView endTimeView, TextView endAmPmView) {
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
