/*
 * Builds a DatePickerDialog whose confirm callback opens a TimePickerDialog; that dialog's
 * callback builds a DateTime and passes its Date plus the raw hour and minute to the listener.
 * Both dialogs start from initialDate when it is set, otherwise from now, and both show the same
 * title. The fields must be assigned before the fragment is shown, as SimpleDateTimePicker does.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.date_time_picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a date, then for a time of that day, and hands the chosen moment to the listener.
 */
public class DateTimePicker extends DialogFragment {

    public interface OnDateTimeSetListener {
        void DateTimeSet(Date date, int hour, int minute);
    }

    public String title;
    public Date initialDate;
    public OnDateTimeSetListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Seeds both dialogs; a null initialDate leaves the current date and time.
        final Calendar calendar = Calendar.getInstance();
        if (initialDate != null) {
            calendar.setTime(initialDate);
        }
        DatePickerDialog dateDialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            // Created only after a date is confirmed, so cancelling the date dialog means the
            // listener is never called.
            TimePickerDialog timeDialog = new TimePickerDialog(getActivity(), (timeView, hourOfDay, minute) -> {
                // month arrives zero-based from DatePickerDialog (March is 2) and is passed on as
                // given.
                DateTime dateTime = new DateTime(year, month, dayOfMonth, hourOfDay, minute);
                // With no listener set, the chosen date and time are dropped.
                if (listener != null) {
                    listener.DateTimeSet(dateTime.getDate(), hourOfDay, minute);
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            timeDialog.setTitle(title);
            timeDialog.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        return dateDialog;
    }
}
