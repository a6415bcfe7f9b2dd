/*
 * Forwards every value change from the time pickers it is attached to into the activity's setTime.
 * It always passes the same three pickers and four labels it was built with, so whichever picker
 * moved, setTime receives all of them.
 */
package app.alerts.geofence;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final NewAlertGeofenceActivity activity;
    public final NumberPicker pickerOne;
    public final NumberPicker pickerTwo;
    public final NumberPicker pickerThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    public PickerChangeListener(NewAlertGeofenceActivity newAlertGeofenceActivity, NumberPicker firstPicker, NumberPicker secondPicker, NumberPicker thirdPicker, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        this.activity = newAlertGeofenceActivity;
        this.pickerOne = firstPicker;
        this.pickerTwo = secondPicker;
        this.pickerThree = thirdPicker;
        this.labelOne = firstLabel;
        this.labelTwo = secondLabel;
        this.labelThree = thirdLabel;
        this.labelFour = fourthLabel;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The changed picker and its old and new values are not passed on; only the stored pickers
        // and labels are.
        this.activity.setTime(this.pickerOne, this.pickerTwo, this.pickerThree, this.labelOne, this.labelTwo, this.labelThree, this.labelFour);
    }
}
