/*
 * Builds and shows the geofence schedule dialog on each tap. It inflates the layout and wires the
 * cancel, done, picker and start/end-time listeners. It picks the initially selected weekdays from
 * the activity's operation type and existing geofence, splits the activity's start and end time
 * strings into time and AM/PM parts, and fills the weekday list and the three number pickers. The
 * activity is the shared state: this listener writes its selectedWeekdays and geofenceWeekdayList,
 * and the child listeners call back into it.
 */
package app.alerts.geofence;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;
import com.sollavan.connectedcars.HCILConnectedCars.utility.WrapContentLinearLayoutManager;

import app.util.SpacingDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShowGeofenceDialogListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity activity = this.activity;
        // A new dialog is created on every click, and each child listener below captures this
        // dialog's views, so nothing carries over between opens except the activity's fields.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_geofence_detail);
        RecyclerView geoWeekdaysList = dialog.findViewById(R.id.recycler_alert_weekdays);
        LinearLayout selectTimeLayout = dialog.findViewById(R.id.layout_select_time);
        LinearLayout selectStartTimeLayout = dialog.findViewById(R.id.txt_time_from);
        LinearLayout selectEndTimeLayout = dialog.findViewById(R.id.layout_time_to);
        TextView closeTime = dialog.findViewById(R.id.txt_close_time_geo_time);
        NumberPicker numberPickerHour = dialog.findViewById(R.id.numberPickerHour);
        NumberPicker numberPickerMinute = dialog.findViewById(R.id.numberPickerMinute);
        NumberPicker numberPickerAmPm = dialog.findViewById(R.id.number_am_pm);
        // Blocking descendant focus stops the
        // keyboard from opening on the pickers' inner text fields.
        numberPickerHour.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPickerMinute.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPickerAmPm.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        TextView txtCancel = dialog.findViewById(R.id.txt_cancel);
        TextView txtDone = dialog.findViewById(R.id.txt_done);
        TextView txtStartTime = dialog.findViewById(R.id.txt_geo_start_time);
        TextView txtStartTimeAmPm = dialog.findViewById(R.id.txt_geo_start_time_am_pm);
        TextView txtEndTime = dialog.findViewById(R.id.txt_geo_end_time);
        TextView txtEndTimeAmPm = dialog.findViewById(R.id.txt_geo_end_time_am_pm);
        txtCancel.setOnClickListener((new DialogCancelListener(dialog)));
        // Done goes to DaySelectionListener, which receives the four time labels and the dialog so
        // it can read the chosen times and close it.
        txtDone.setOnClickListener(new DaySelectionListener(activity, txtStartTime, txtStartTimeAmPm, txtEndTime, txtEndTimeAmPm, dialog));
        // The hour, minute and AM/PM pickers each get a listener built from the same three pickers
        // and four labels.
        numberPickerHour.setOnValueChangedListener((new HourPickerListener(activity, numberPickerHour, numberPickerMinute, numberPickerAmPm, txtStartTime, txtStartTimeAmPm, txtEndTime, txtEndTimeAmPm)));
        numberPickerMinute.setOnValueChangedListener((new MinutePickerListener(activity, numberPickerHour, numberPickerMinute, numberPickerAmPm, txtStartTime, txtStartTimeAmPm, txtEndTime, txtEndTimeAmPm)));
        numberPickerAmPm.setOnValueChangedListener((new PickerChangeListener(activity, numberPickerHour, numberPickerMinute, numberPickerAmPm, txtStartTime, txtStartTimeAmPm, txtEndTime, txtEndTimeAmPm)));
        // The start and end areas share selectTimeLayout: either tap shows it, and the tap decides
        // which pair of labels is highlighted.
        selectStartTimeLayout.setOnClickListener(new StartTimeClickListener(activity, selectTimeLayout, txtStartTimeAmPm, txtStartTime, txtEndTime, txtEndTimeAmPm));
        selectEndTimeLayout.setOnClickListener(new EndTimeClickListener(activity, selectTimeLayout, txtStartTimeAmPm, txtStartTime, txtEndTime, txtEndTimeAmPm));
        closeTime.setOnClickListener(new HideViewClickListener(selectTimeLayout));
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width and wrap-content height, so the dialog spans the screen
            // horizontally.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The dialog is shown before its content is filled; the texts, adapter and picker ranges
        // below are set on views already on screen.
        dialog.show();
        // For any operation other than update, an empty selection becomes all weekdays, while an
        // existing selection is kept. The weekday list is rebuilt from activity.weekdays in either
        // case.
        if(!activity.operationType.equals("update")) {
            if(activity.selectedWeekdays.size()<=0) {
                activity.selectedWeekdays = (new ArrayList());
                activity.selectedWeekdays.addAll(Arrays.asList(activity.weekdays));
            }
            activity.geofenceWeekdayList = new ArrayList();
            int i;
            for(i = 0; i < activity.weekdays.length; ++i) {
                // Index i of geofenceWeekdayList corresponds to activity.weekdays[i].
                activity.geofenceWeekdayList.add(new WeekdayModel(activity.weekdays[i]));
                activity.geofenceWeekdayList.get(i).setWeekday(activity.weekdays[i]);
            }
        } else if(activity.geoFence!=null&&activity.geoFence.configuration.schedule.getTimeSetting()!=null&&activity.geoFence.configuration.schedule.getTimeSetting().getActiveDays().size() > 0) {
            if(activity.selectedWeekdays.size() <= 0) {
                activity.selectedWeekdays = (new ArrayList());
                activity.selectedWeekdays.addAll(activity.geoFence.configuration.schedule.getTimeSetting().getActiveDays());
            }
        } else if(activity.geoFence!=null&&activity.geoFence.configuration.schedule.getTimeSetting()==null) {
            activity.selectedWeekdays = (new ArrayList());
            activity.selectedWeekdays.addAll(Arrays.asList(activity.weekdays));
        } else {
            // An update with no geofence, or with an empty active-day list, only shows a message;
            // the dialog stays open and is still filled below.
            Toast.makeText(activity.getApplicationContext(), R.string.update_no_data_message, Toast.LENGTH_SHORT).show();
        }

        // the last three characters of each time string are its AM/PM part
        String startAmPm;
        // startTime must have at least three characters or substring throws. For example, "09:30
        // PM" gives " PM", including its leading space, and leaves "09:30".
        startAmPm = activity.startTime.substring(activity.startTime.length() - 3);
        // replaceFirst reads the suffix as a regular expression and removes its first match, which
        // is the suffix itself unless the same text appears earlier.
        String startTimeVal = activity.startTime.replaceFirst(startAmPm, "");
        String endTimeAmPmVal = activity.endTime.substring(activity.endTime.length() - 3);
        String endTimeVal = activity.endTime.replaceFirst(endTimeAmPmVal, "");
        txtStartTimeAmPm.setText(startAmPm);
        txtStartTime.setText(startTimeVal);
        txtEndTimeAmPm.setText(endTimeAmPmVal);
        txtEndTime.setText(endTimeVal);
        WeekdayAdapter weekdayAdapter;
        // The adapter shares the activity's weekday models and selection list, and the activity
        // becomes its listener, so taps on days report back to the activity.
        weekdayAdapter = new WeekdayAdapter(activity.getApplicationContext(), activity.geofenceWeekdayList, activity.selectedWeekdays);
        geoWeekdaysList.setLayoutManager(new WrapContentLinearLayoutManager(activity.getApplicationContext(),
                7, LinearLayoutManager.VERTICAL, false));
        int spacing = activity.getResources().getDimensionPixelSize(R.dimen.margin_small);
        geoWeekdaysList.addItemDecoration(new SpacingDecoration(spacing));
        geoWeekdaysList.setAdapter(weekdayAdapter);
        weekdayAdapter.setListener(activity);
        // Each picker runs over indices 0 to length-1 of its label array and setDisplayedValues
        // shows the labels, so a picker's value is an index into timeText, minuteText or amPmText;
        // for example, value 0 shows the array's first entry.
        numberPickerHour.setMaxValue(activity.timeText.length - 1);
        numberPickerHour.setMinValue(0);
        numberPickerHour.setDisplayedValues(activity.timeText);
        numberPickerMinute.setMaxValue(activity.minuteText.length - 1);
        numberPickerMinute.setMinValue(0);
        numberPickerMinute.setDisplayedValues(activity.minuteText);
        numberPickerAmPm.setMaxValue(activity.amPmText.length - 1);
        numberPickerAmPm.setMinValue(0);
        numberPickerAmPm.setDisplayedValues(activity.amPmText);
    }

    public ShowGeofenceDialogListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
