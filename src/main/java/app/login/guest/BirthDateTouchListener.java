package app.login.guest;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;

import java.util.Calendar;
import java.util.Objects;

/**
 * Opens a date picker for the birth date, set to today, when a touch is lifted.
 */
public final class BirthDateTouchListener implements View.OnTouchListener {
    public final GuestRegisterActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GuestRegisterActivity guestRegisterActivity = this.activity;
        Objects.requireNonNull(guestRegisterActivity);
        // 1 is MotionEvent.ACTION_UP, so only the end of a touch opens the picker.
        if (1 == motionEvent.getAction()) {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH.
            new DatePickerDialog(guestRegisterActivity, new DateSetListener(guestRegisterActivity), instance.get(1), instance.get(2), instance.get(5)).show();
        }
        // Returning true consumes every touch event.
        return true;
    }

    public BirthDateTouchListener(GuestRegisterActivity guestRegisterActivity) {
        this.activity = guestRegisterActivity;
    }
}
