/*
 * Handles the date picked in a DatePickerDialog on the CreateIxroViaActivity screen. A date later
 * than now is rejected with a toast, and the date label is reset. Any other date is stored on the
 * activity as a zero-padded dd-MM-yyyy string, and the label shows the
 * SessionUtils.formatDateDisplay form of it.
 */
package app.ixrovia

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import app.core.ViewIds
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.CreateIxroViaActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FuelDateSetListener(private val activity: CreateIxroViaActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so one is added, and nothing is padded here. For
        // example, 5 March 2024 becomes "5-3-2024", which the dd-MM-yyyy pattern still parses
        // because the fields are separated.
        val date = (dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year.toString())
        val dateFormat = SessionUtils.statusCodeOne

        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("dd-MM-yyyy")
        var mDate: Date? = null
        try {
            //Conversion of date format
            mDate = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The parsed value is midnight of the chosen day in the default time zone, so today passes
        // and any later day is rejected.
        if (mDate!!.time > System.currentTimeMillis()) {
            activity.showToast(
                activity.resources
                    .getString(R.string.validation_date_selection)
            )
            activity.findViewById<TextView>(ViewIds.txt_date_value)
                .text = activity.resources.getString(R.string.select_date)

        } else {
            // monthVal is the zero-padded day of month. Day 5 with monthOfYear 2 in 2024 gives
            // "05-03-2024".
            val monthVal = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            val month = monthOfYear + 1
            val monthNumber = if (month < 10) "0$month" else "$month"
            activity.selectedCalendarDate = "$monthVal-$monthNumber-$year"
            // The label changes only when formatDateDisplay returns non-null. Otherwise it keeps
            // its previous text.
            if (SessionUtils.formatDateDisplay(activity.selectedCalendarDate!!) != null) activity.findViewById<TextView>(
                ViewIds.txt_date_value
            )
                .text = SessionUtils.formatDateDisplay(activity.selectedCalendarDate!!)
        }
    }
}
