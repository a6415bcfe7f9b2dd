/*
 * The first picker is returned as this fragment's dialog; it opens at today and allows no later
 * day. Choosing a day builds a second picker from the activity, starting at that day and limited
 * to the range from that day to today. Its choice calls the listener with both formatted dates, so
 * the end date is never before the start date.
 */
package app.zalverel.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for the first and then the last day of a date range and hands both, as dd-MM-yyyy, to the
 * host activity, which must be a DateRangeListener.
 */
public class ZalveRelDatePickerDialog extends DialogFragment {

    public interface DateRangeListener {
        void onDateRangeSelected(String tripStartDate, String tripEndDate);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog startDialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar start = Calendar.getInstance();
            // The pickers report months from 0, as Calendar.set expects, so month 2 formats as
            // "03".
            start.set(year, month, day);
            final String startDate = FORMAT.format(start.getTime());
            // The cast runs when the start day is chosen and throws ClassCastException if the host
            // activity is not a DateRangeListener.
            final DateRangeListener listener = (DateRangeListener) requireActivity();
            DatePickerDialog endDialog = new DatePickerDialog(requireActivity(), (endView, endYear, endMonth, endDay) -> {
                Calendar end = Calendar.getInstance();
                end.set(endYear, endMonth, endDay);
                listener.onDateRangeSelected(startDate, FORMAT.format(end.getTime()));
            }, year, month, day);
            endDialog.getDatePicker().setMinDate(start.getTimeInMillis());
            endDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
            endDialog.setTitle("To");
            endDialog.show();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        startDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        startDialog.setTitle("From");
        return startDialog;
    }
}
