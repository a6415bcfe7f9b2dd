/*
 * Touch listener for the guest register screen's birth-date field: on finger lift it shows a date
 * picker set to today's date, and a DateSetListener bound to the same activity receives the chosen
 * date.
 */
package app.login.guest;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

import java.util.Calendar;
import java.util.Objects;

public final class BirthDateTouchListener implements View.OnTouchListener {
    public final GuestRegisterActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GuestRegisterActivity guestRegisterActivity = this.activity;
        Objects.requireNonNull(guestRegisterActivity);
        // Only the end of a touch opens the picker.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            // Calendar.getInstance gives the current date in the default time zone, so the picker
            // opens on today and each lift builds a new dialog.
            Calendar instance = Calendar.getInstance();
            // MONTH is 0-based.
            new DatePickerDialog(guestRegisterActivity, new DateSetListener(guestRegisterActivity), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
        }
        // Returning true for every action consumes the touch, so the view's own touch handling
        // never runs.
        return true;
    }

    public BirthDateTouchListener(GuestRegisterActivity guestRegisterActivity) {
        this.activity = guestRegisterActivity;
    }
}
