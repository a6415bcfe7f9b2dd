/*
 * Shared listener for the birth date picker that formats the picked date as day-month-year and
 * passes it, with the Mapbox application context, to
 * ProfilePersonalDetailsFragment.birthDateUpdate.
 */
package app.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public static final BirthDateListener INSTANCE = new BirthDateListener();
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        final int statusCode = SessionUtils.statusCodeOne;
        // DatePicker months start at 0, hence the +1; nothing is padded, so 9 December 1990
        // becomes "9-12-1990".
        ProfilePersonalDetailsFragment.birthDateUpdate( day + "-" + (month + 1) + "-" + year, com.mapbox.mapboxsdk.Mapbox.getApplicationContext());
    }
}
