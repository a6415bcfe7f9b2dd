/*
 * Stores the date picked on the guest register screen on the activity as an unpadded
 * day-month-year string, then shows SessionUtils' display form of it in the birth-date input.
 */
package app.login.guest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

import java.util.Objects;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GuestRegisterActivity activity;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        GuestRegisterActivity guestRegisterActivity = this.activity;
        Objects.requireNonNull(guestRegisterActivity);
        // The picker reports months from 0, so 1 is added: 5 March 2001 arrives as (2001, 2, 5)
        // and is stored as "5-3-2001", without zero padding.
        int monthNumber = month + 1;
        guestRegisterActivity.dateOfBirth = String.valueOf(dayOfMonth) + "-" + monthNumber + "-" + year;
        guestRegisterActivity.dobInput.setText(SessionUtils.formatDateDisplay(guestRegisterActivity.dateOfBirth));
    }

    public DateSetListener(GuestRegisterActivity guestRegisterActivity) {
        this.activity = guestRegisterActivity;
    }
}
